/*
 * Carries one user between the server and the screens as a Gson model whose keys follow the
 * @SerializedName labels. Every field defaults to null, so a key the server leaves out stays null,
 * and nested objects such as the dog, mood requests, lost pet details, last message and walker
 * profile arrive in the same tree. To pass through an Intent or Bundle, it implements Parcelable
 * by writing the whole object as one JSON string and reading it back the same way.
 */
package com.braneria.sniffle.Models.ProfileModels

import android.os.Parcel
import android.os.Parcelable
import com.braneria.sniffle.Models.ChatMessageHistoryModels.SelfChatData
import com.braneria.sniffle.Models.LostPetModels.LostPetDetails
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A user as the server sends it in feeds, profiles, chat lists and the login answer. Every field is
 * nullable, so Gson leaves a key the server omits as null.
 */
data class User(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("user_name") val user_name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_number") val phone_number: String? = null,
    @SerializedName("user_gender") val user_gender: String? = null,
    @SerializedName("date_of_birth") val date_of_birth: String? = null,
    @SerializedName("looking_for") val looking_for: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("insta_id") val insta_id: String? = null,
    @SerializedName("picture") val picture: ArrayList<String>? = null,
    @SerializedName("fav_pets") val fav_pets: String? = null,
    @SerializedName("is_dog") val is_dog: Boolean? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("online_before") val online_before: String? = null,
    @SerializedName("last_login") val last_login: String? = null,
    @SerializedName("created_at") val created_at: String? = null,
    @SerializedName("updated_at") val updated_at: String? = null,
    @SerializedName("is_fav") val is_fav: Boolean? = null,
    @SerializedName("unread_messages_count") val unread_messages_count: Int? = null,
    @SerializedName("chat_list_id") val chat_list_id: Int? = null,
    @SerializedName("followed_count") val followed_count: Int? = null,
    @SerializedName("followers_count") val followers_count: Int? = null,
    @SerializedName("liked_videos_count") val liked_videos_count: Int? = null,
    @SerializedName("dog") val dog: ProfileData? = null,
    @SerializedName("mood_request_by_me") var mood_request_by_me: MoodRequests? = null,
    @SerializedName("mood_request_to_me") val mood_request_to_me: MoodRequests? = null,
    @SerializedName("loast_and_found") val loast_and_found: LostPetDetails? = null,
    @SerializedName("last_message") val last_message: SelfChatData? = null,
    @SerializedName("provider_role") var provider_role: ProviderRole? = null,
    @SerializedName("age") val age: String? = null,
    @SerializedName("totalDistance") val totalDistance: String? = null
) : Parcelable {

    // The whole user travels as its JSON form, the same form the server and the session store use.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested types travel inside this one string, so they need not be Parcelable themselves,
        // and the var fields carry whatever values they hold when the user is written.
        parcel.writeString(Gson().toJson(this))
    }

    // Zero, because no file descriptors are written.
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Reads the single string that writeToParcel wrote and parses it with a fresh Gson, so the
         * receiver gets a newly built User object.
         */
        override fun createFromParcel(parcel: Parcel): User =
            Gson().fromJson(parcel.readString(), User::class.java)

        /**
         * Hands the framework an array of the requested size, all null, for it to fill.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
