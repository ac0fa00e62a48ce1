/*
 * Gson-mapped status response that can also be written to a Parcel and rebuilt from one.
 */
package com.braneria.sniffle.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StripeVerified(

    @SerializedName("status" )
    val status: String?,
    @SerializedName("message" )
    val last_name: String?

) : Parcelable {

    /**
     * Writes status and then last_name. createFromParcel reads them back in this same order, so
     * reordering either side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(last_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StripeVerified> {
        override fun createFromParcel(parcel: Parcel): StripeVerified {
            return StripeVerified(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StripeVerified?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StripeVerified> = Creator()
    }
}
