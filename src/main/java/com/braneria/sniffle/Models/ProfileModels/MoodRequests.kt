/*
 * Holds a mood request record mapped from JSON by Gson and lets it travel between Android
 * components as a Parcelable. The record carries four nullable ids (its own, sender, recipient,
 * mood) and two timestamp strings. writeToParcel and the Parcel constructor must handle the fields
 * in the same order: four Ints, then two Strings. CREATOR rebuilds each instance through that
 * constructor.
 */
package com.braneria.sniffle.Models.ProfileModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoodRequests(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("request_by_id")
    val request_by_id: Int?,
    @SerializedName("request_to_id")
    val request_to_id: Int?,
    @SerializedName("mood_id")
    val mood_id: Int?,
    @SerializedName("created_at")
    val created_at: String?,
    @SerializedName("updated_at")
    val updated_at: String?
) :Parcelable{
    /**
     * Each Int slot reads the presence flag first. A 0 yields null without consuming another int;
     * any other flag reads the next int as the value. If this order drifts from writeToParcel,
     * every later field is read out of place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()) {
    }

    // Each nullable Int is written as a 0/1 presence flag, followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.let {
            if(it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        request_by_id.let {
            if(it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        request_to_id.let {
            if(it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        mood_id.let {
            if(it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // Strings need no flag, since Parcel.writeString accepts null and readString returns it as
        // null.
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    /**
     * 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoodRequests> {
        override fun createFromParcel(parcel: Parcel): MoodRequests {
            return MoodRequests(parcel)
        }

        /**
         * Returns a null-filled array for the Parcelable framework to populate.
         */
        override fun newArray(size: Int): Array<MoodRequests?> {
            return arrayOfNulls(size)
        }
    }

}
