/*
 * A Parcelable model of a like, sent between screens as three plain ints.
 */
package com.braneria.sniffle.StreamingKit.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The viewer's like of a content; video_id is 0 when not liked.
 */
data class Liked(
    @SerializedName("id") var id: Int,
    @SerializedName("user_id") var user_id: Int,
    @SerializedName("video_id") var video_id: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The three ints are written in field order, and createFromParcel reads them back in that same
     * order, so the two must always change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(user_id)
        parcel.writeInt(video_id)
    }

    companion object CREATOR : Parcelable.Creator<Liked> {
        override fun createFromParcel(parcel: Parcel) = Liked(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Liked>(size)
    }
}
