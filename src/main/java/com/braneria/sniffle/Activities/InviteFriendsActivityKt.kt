/*
 * Top-level state held for the whole process, so cached app entries and contacts outlive any
 * single InviteFriendsActivity.
 */
@file:JvmName("InviteFriendsActivityKt")

package com.braneria.sniffle.Activities

import com.braneria.sniffle.Models.ContactModel
import com.braneria.sniffle.Models.SocialAppsModel

var isDataLoaded = false
var contactModelArrayList = ArrayList<ContactModel>()
var socialAppsArray = ArrayList<SocialAppsModel>()
