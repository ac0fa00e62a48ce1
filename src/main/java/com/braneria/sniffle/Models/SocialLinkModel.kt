/*
 * Holds an Int icon, a title, a link and an isAdded flag. All are mutable, and the constructor
 * sets each one.
 */
package com.braneria.sniffle.Models

class SocialLinkModel {
    var icon:Int?=null
    var title:String?=null
    var isAdded:Boolean=false
    var link:String?=null

    constructor(icon: Int?, title: String?, isAdded: Boolean, link: String?) {
        this.icon = icon
        this.title = title
        this.isAdded = isAdded
        this.link = link
    }
}
