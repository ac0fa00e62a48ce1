/*
 * Global routing flags written by MyFirebaseMessagingService while handling messages.
 */
@file:JvmName("MyFirebaseMessagingServiceKt")

package com.braneria.sniffle.Managers

var isProviderFlow: Boolean = false
 var notificationType: String = "Xyz"
