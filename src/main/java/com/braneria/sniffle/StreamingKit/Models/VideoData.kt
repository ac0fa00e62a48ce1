/*
 * Holds one video record as mapped by Gson from JSON keys, and lets it move between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a pair that must stay
 * in step, because each handles the same fields in the same order. Every nullable Int or nested
 * object is preceded by a 0/1 presence flag. Adding, removing or reordering a constructor field
 * means changing both sides together.
 */
package com.braneria.sniffle.StreamingKit.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isAddContent has no SerializedName annotation and defaults to false; in parcels it travels as
 * the final int.
 */
data class VideoData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("video_data")
    val video_data: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("source_url")
    val source_url: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("thumbnail_url")
    val thumbnail_url: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("langitude")
    val langitude: String?,
    @SerializedName("user_id")
    val user_id: Int?,
    @SerializedName("created_at")
    val created_at: String?,
    @SerializedName("updated_at")
    val updated_at: String?,
    @SerializedName("liked")
    val liked: Liked?,
    @SerializedName("user_info")
    val user_info: User_info?,
    @SerializedName("total_likes_count")
    var total_likes_count:Int?,
    @SerializedName("total_comments_count")
    var total_comments_count:Int?,
    var isAddContent:Boolean=false
) : Parcelable {

    companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VideoData> = object : Parcelable.Creator<VideoData> {
        // Reads arguments in constructor order. Each let reads the flag first and reads the value
        // only when the flag is nonzero, so an id of 5 arrives as 1 then 5, while a null id is a
        // single 0.
        override fun createFromParcel(parcel: Parcel) = VideoData(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else Liked.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else User_info.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt() != 0
        )

        // Returns a null-filled array of the requested size.
        override fun newArray(size: Int) = arrayOfNulls<VideoData>(size)
    }
}

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag: 0 for null, otherwise 1 followed by the value; createFromParcel depends
        // on exactly this shape.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // writeString accepts null, so the string fields need no flag.
        parcel.writeString(video_data)
        parcel.writeString(type)
        parcel.writeString(source_url)
        parcel.writeString(name)
        parcel.writeString(thumbnail_url)
        parcel.writeString(description)
        parcel.writeString(latitude)
        parcel.writeString(langitude)
        if (user_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(user_id)
        }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        if (liked == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            liked.writeToParcel(parcel, flags)
        }
        if (user_info == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            user_info.writeToParcel(parcel, flags)
        }
        // Copying the var into a local lets the null check smart-cast it to Int, which a mutable
        // property does not allow.
        val total_likes_count = this.total_likes_count
        if (total_likes_count == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(total_likes_count)
        }
        val total_comments_count = this.total_comments_count
        if (total_comments_count == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(total_comments_count)
        }
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isAddContent) 1 else 0)
    }
}
