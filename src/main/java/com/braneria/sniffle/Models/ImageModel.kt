/*
 * Mutable image holder where isFromServer starts false and every other field starts null.
 */
package com.braneria.sniffle.Models

class ImageModel {
    var imageUrl: String?=null
    var serverUri: String?=null
    var buttonID: Int?=null
    var isFromServer: Boolean = false
}
