/*
 * Holds top-level mutable state: a count, a flag and a user list.
 */
@file:JvmName("MessagesKt")

package com.braneria.sniffle.Fragments

import com.braneria.sniffle.Models.ProfileModels.User

var badgeCount=0
var isMessagesLoaderVisible=false
var chatRequestsArray = ArrayList<User>()
