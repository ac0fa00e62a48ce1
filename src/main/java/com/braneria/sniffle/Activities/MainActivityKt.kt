/*
 * Declares app-wide mutable globals that any code can read and write; JvmName makes Java see them
 * as static members of MainActivityKt. filterKey starts as "near-by".
 */
@file:JvmName("MainActivityKt")

package com.braneria.sniffle.Activities

import com.braneria.sniffle.Interfaces.MainActivityDelegate
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet

var isNavigationDone = false
var mainActivityDelegate : MainActivityDelegate?=null
var isProfileFragmentOpen: Boolean = false
var isVideoCapture: Boolean = false
var messageType: String = ""
var user_id : Int?=null
var setMapZoomInOut : ChangeBottomSheet?=null
var filterKey : String = "near-by"
