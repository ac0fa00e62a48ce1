/*
 * A Parcelable model of a content owner, written and read in a fixed order.
 */
package com.braneria.sniffle.StreamingKit.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The owner of a content.
 */
data class User_info(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("picture") val picture: ArrayList<String>?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Written as id, then name, then the picture list. Reading them back in the same order
     * restores a null name or a null list as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeStringList(picture)
    }

    companion object CREATOR : Parcelable.Creator<User_info> {
        override fun createFromParcel(parcel: Parcel) =
            User_info(parcel.readInt(), parcel.readString(), parcel.createStringArrayList())

        override fun newArray(size: Int) = arrayOfNulls<User_info>(size)
    }
}
