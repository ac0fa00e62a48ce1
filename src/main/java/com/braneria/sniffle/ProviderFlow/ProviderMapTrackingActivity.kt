package com.braneria.sniffle.ProviderFlow

import com.google.android.gms.maps.model.LatLng
import com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels.ConfirmJobsData

/**
 * Top-level state lives for the whole process, outliving any one activity instance.
 */
val pathPoints = mutableListOf<LatLng>()
var providerConfirmJobDataTracking : ConfirmJobsData? = null
var idDrawingPolyLIneHistory : Boolean = false
var totalDistance = 0.0
