/*
 * Holds top-level mutable state: a video data list, four flags and a nullable user model.
 */
@file:JvmName("ProfileKt")

package com.braneria.sniffle.Fragments

import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.StreamingKit.Models.VideoData

var mediaArray = ArrayList<VideoData>()
var isToFav = false
var isFromProfile = true
var isProfileLoaderVisible=false
var isProfileApiCall = true
var countlikefavData: User? =null
