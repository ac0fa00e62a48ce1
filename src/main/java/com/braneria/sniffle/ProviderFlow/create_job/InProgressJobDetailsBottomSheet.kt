package com.braneria.sniffle.ProviderFlow.create_job

/**
 * Package-level flag that starts as true and is shared by every reader.
 */
var isUserStatusUpating: Boolean = true
