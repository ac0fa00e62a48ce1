package com.braneria.sniffle.Models

/**
 * A phone contact to invite.
 */
data class ContactModel(
    val name: String,
    val number: String
)
