/*
 * Declares app-wide mutable profile flags and delegates; JvmName exposes them to Java as
 * PublicProfileActivityKt.
 */
@file:JvmName("PublicProfileActivityKt")

package com.braneria.sniffle.Activities

import com.braneria.sniffle.Interfaces.FavouriteDelegate
import com.braneria.sniffle.Interfaces.UpdateProfilesData

var isProfileChange: Boolean = false
var updateGrid: UpdateProfilesData? = null
var favouriteDelegate : FavouriteDelegate? = null
