package com.braneria.sniffle.ProviderFlow

/**
 * Top-level values are shared by every fragment instance and persist between loads.
 */
var jobListUserNameTemp : String = "Unknown"
var dogNameTemp : String = ""

var isProviderStatusUpating : Boolean = true
