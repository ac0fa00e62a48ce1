/*
 * Top-level state that the media grid writes before starting streaming: the tapped position, the
 * source flag, the page list and the delete-dialog callbacks.
 */
@file:JvmName("MediaItemAdapterKt")

package com.braneria.sniffle.Adapters

import com.braneria.sniffle.Interfaces.UpdateContentInterface
import com.braneria.sniffle.StreamingKit.Models.VideoData

var itemPosition = -1
var isStreamFromMeida = false
var videoMediaArray=ArrayList<VideoData>()
var updateContentInterfaceUserProfile: UpdateContentInterface?=null
var updateContentInterfacePublicProfile: UpdateContentInterface?=null
