package com.braneria.sniffle.ProviderFlow.Models

/**
 * One row of a walk's log: the step's text, and the time it was reached (null while pending).
 */
data class JobCompletionStatus(
    val status: String?,
    val statusClearTime: String?
)
