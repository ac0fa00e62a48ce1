package com.braneria.sniffle.ProviderFlow

/**
 * This process-wide flag is not tied to any one activity instance.
 */
var isJobRequest : Boolean = false
