/*
 * Holds a Drawable and a text string, both nullable, which are set through the one constructor.
 */
package com.braneria.sniffle.Models

import android.graphics.drawable.Drawable

class IntroDataModel {

    var introImage: Drawable? = null
    var introText: String? = null

    constructor(introImage: Drawable?, introText: String?) {
        this.introImage = introImage
        this.introText = introText
    }

}
