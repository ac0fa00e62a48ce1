/*
 * Holds a review author's id, names, email, picture paths and coordinates as mapped from JSON by
 * Gson, and lets the object pass between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the seven fields in the same order and with matching types, since a
 * Parcel carries no field names, so adding a field means changing both.
 */
package com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewUser(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("user_name")
    val user_name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("picture")
    val picture: ArrayList<String>?,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lng")
    val lng: Double = 0.0,


    ) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in constructor order. A null picture list is written as a marker that
     * createStringArrayList reads back as null.
     */
    override fun writeToParcel(parcelOut: Parcel, flags: Int) = with(parcelOut) {
        writeInt(id)
        writeString(name)
        writeString(user_name)
        writeString(email)
        writeStringList(picture)
        writeDouble(lat)
        writeDouble(lng)
    }

    companion object CREATOR : Parcelable.Creator<ReviewUser> {
        override fun createFromParcel(parcelIn: Parcel): ReviewUser = ReviewUser(
            parcelIn.readInt(),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.createStringArrayList(),
            parcelIn.readDouble(),
            parcelIn.readDouble(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ReviewUser>(size)
    }
}
