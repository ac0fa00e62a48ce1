/*
 * Declares top-level mutable state: two flags and a nullable URI.
 */
@file:JvmName("EditProfileKt")

package com.braneria.sniffle.Fragments

import android.net.Uri

var isFromUserProfile = false
var userProfileUri: Uri? = null
var updateSharedValues = false
