package com.braneria.sniffle.Models

/**
 * The error every callback hands to CallBackListiner.onError: an HTTP-like code and the text shown.
 */
data class CError(
    val code: Int,
    val message: String
)
