/*
 * Mutable lat and lng pair of nullable Doubles, both null until assigned.
 */
package com.braneria.sniffle.Models

class LatLngModel {
    var lat:Double?=null
    var lng:Double?=null
}
