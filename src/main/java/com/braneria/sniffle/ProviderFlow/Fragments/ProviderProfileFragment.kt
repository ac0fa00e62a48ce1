package com.braneria.sniffle.ProviderFlow.Fragments

import com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels.ProviderProfileMainModel

import java.io.File

/**
 * Top-level mutable state, shared process-wide and lost when the process dies.
 */
var providerProfile: ProviderProfileMainModel? = null
var isProviderProfileEdit: Boolean = false
var isFromProviderProfile: Boolean = false
var providerProfilePicture: File? = null
