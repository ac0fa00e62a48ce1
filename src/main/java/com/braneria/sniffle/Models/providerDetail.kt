/*
 * Immutable record of dog_name, provider_name and three Int ids, all declared non-null.
 */
package com.braneria.sniffle.Models

data class providerDetail (
        val dog_name: String,
        val id: Int,
        val job_id: Int,
        val provider_name: String,
        val user_id: Int
)
