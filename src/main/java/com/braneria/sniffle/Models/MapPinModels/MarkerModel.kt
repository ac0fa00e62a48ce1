/*
 * Plain mutable holder with no JSON mapping, and every field is nullable.
 */
package com.braneria.sniffle.Models.MapPinModels

class MarkerModel (
        var parkName:String?,
        var parkAddress:String?,
        var ratings:Double?,
        var markerID:Int?
)
