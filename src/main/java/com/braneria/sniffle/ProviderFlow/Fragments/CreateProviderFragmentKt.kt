/*
 * Top-level mutable state: a provider-flow flag and a provider picture file.
 */
@file:JvmName("CreateProviderFragmentKt")

package com.braneria.sniffle.ProviderFlow.Fragments

import java.io.File

var fromProviderFlow: Boolean = false


/*ProviderPic Image File*/
var providerImageFile: File? = null
