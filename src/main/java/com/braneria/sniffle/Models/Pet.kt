package com.braneria.sniffle.Models

/**
 * A pet type offered for selection, with how often it has been picked on the screen.
 */
data class Pet(
    val name: String,
    val icon: String,
    var count: Int = 0
)
