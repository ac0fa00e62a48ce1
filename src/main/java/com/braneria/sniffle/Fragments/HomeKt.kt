/*
 * Holds top-level mutable state: two grid item lists, a nullable profile model, a coordinate pair
 * with fixed starting values, two zero counts and two flags.
 */
@file:JvmName("HomeKt")

package com.braneria.sniffle.Fragments

import com.braneria.sniffle.Models.GridModel
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel

var profilesData = ArrayList<GridModel>()
var contentDataArray = ArrayList<GridModel>()
var profiles: ProfileMainModel?=null
var diflat: Double? = 41.42945402975223
var diflng: Double? = 2.150491433639482
var profileSize = 0
var contentSize = 0
var isLoaderVisible = true
var isContentFilter = false
