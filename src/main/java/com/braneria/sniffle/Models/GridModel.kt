/*
 * Pairs a VideoData value with a User in one mutable holder; either one may be null.
 */
package com.braneria.sniffle.Models

import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.StreamingKit.Models.VideoData

class GridModel {
    var videos: VideoData?=null
    var user:User?=null

    constructor(videos: VideoData?, user: User?) {
        this.videos = videos
        this.user = user
    }
}
