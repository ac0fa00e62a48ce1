/*
 * Groups an app name, a Drawable image and sppPackageName. The constructor takes the image first,
 * which differs from the order the fields are declared in.
 */
package com.braneria.sniffle.Models

import android.graphics.drawable.Drawable

class SocialAppsModel {

    var appName: String? = null
    var appImage: Drawable? = null
    var sppPackageName:String?=null

    constructor(appImage: Drawable?, appName: String?,sppPackageName:String?) {
        this.appImage = appImage
        this.appName = appName
        this.sppPackageName = sppPackageName
    }

}
