package com.braneria.sniffle.Utils

/**
 * An immutable pairing of a URL with an IntRange, visible only inside the module.
 */
internal data class PolicyLink(
    val url: String,
    val spanRange: IntRange
)
