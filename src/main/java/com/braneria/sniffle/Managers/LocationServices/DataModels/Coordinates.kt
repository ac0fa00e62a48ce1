/*
 * Mutable latitude and longitude pair; both read 0.0 until assigned.
 */
package com.braneria.sniffle.Managers.LocationServices.DataModels

/**
 * One location fix in degrees, as CLocationServices stores it.
 */
class Coordinates {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
