package com.braneria.sniffle.ProviderFlow

import com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels.JobHistoryMainData

/**
 * Top-level values persist across activity instances until they are overwritten.
 */
var mywalksJobHistoryItemData: JobHistoryMainData? = null
var isReceipt : Boolean = false
