/*
 * Builds the Google Maps info window for a marker by parsing the marker's snippet as a JSON
 * MarkerModel and filling the marker_detail_view layout with the park's name, address and rating.
 * getInfoContents returns null and getInfoWindow returns a view, so the map uses the whole
 * returned view as the window frame.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.braneria.sniffle.Models.MapPinModels.MarkerModel
import com.braneria.sniffle.R

class InfoWindowCustom(context: Context, markersArray: ArrayList<MarkerModel>) : GoogleMap.InfoWindowAdapter{

    var context : Context
    /**
     * Looked up again on every getInfoWindow call, so it is never null when the layout is inflated
     * there.
     */
    var inflater: LayoutInflater? = null
    var markersArray = markersArray
    val gson = Gson()

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val markerDetails = gson.fromJson(marker.snippet, MarkerModel::class.java)
        Log.d("markerID", marker.getId().toString())
        val view = inflater?.inflate(R.layout.marker_detail_view, null)

        val parkName: TextView = view?.findViewById<View>(R.id.parkName) as TextView
        val parkAddress : TextView = view?.findViewById<View>(R.id.address) as TextView
        val parkRatings: TextView = view?.findViewById<View>(R.id.ratings) as TextView
        val ratingBar : RatingBar = view?.findViewById<View>(R.id.rating) as RatingBar
        // Five stars with whole-star steps; the exact rating value is also shown as text in
        // parkRatings.
        ratingBar.numStars = 5
        ratingBar.stepSize = 1f
        parkName.text = markerDetails.parkName
        ratingBar.rating = markerDetails.ratings!!.toFloat()
        parkAddress.text = markerDetails.parkAddress
        parkRatings.text = markerDetails.ratings.toString()

        return view
    }

    init {
        this.context = context
    }

}
