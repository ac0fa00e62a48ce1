/*
 * Bundles nullable lat, lng and notificationToken. The constructor's notificationToekn argument
 * fills notificationToken.
 */
package com.braneria.sniffle.Models

class UserInfoModel {

    var lat: Double?=null
    var lng: Double?=null
    var notificationToken:String?=null

    constructor(lat: Double?, lng: Double?, notificationToekn: String?){
        this.lat=lat
        this.lng=lng
        this.notificationToken = notificationToekn
    }
}
