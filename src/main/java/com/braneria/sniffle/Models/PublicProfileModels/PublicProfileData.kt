/*
 * Holds one user's public profile as Gson parses it from JSON, with each property tied to a JSON
 * key through its SerializedName annotation. The nested dog object is parsed into PublicProfileDog
 * and the picture array into a list of strings. Every other property is a flat string, number or
 * boolean.
 */
package com.braneria.sniffle.Models.PublicProfileModels

import com.google.gson.annotations.SerializedName

/**
 * Because the annotations fix the JSON keys, a property can be renamed in Kotlin without changing
 * what it reads. Gson fills the fields by reflection rather than through this constructor, so a
 * key missing from the JSON leaves its property null, zero or false even though the types are
 * non-null. As a data class, equals, hashCode and copy cover every property, including the
 * contents of the picture list.
 */
data class PublicProfileData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("user_name")
    val user_name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_number")
    val phone_number: String,
    @SerializedName("user_gender")
    val user_gender: String,
    @SerializedName("date_of_birth")
    val date_of_birth: String,
    @SerializedName("looking_for")
    val looking_for: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("avatar_url")
    val avatar_url: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("provider_id")
    val provider_id: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("fav_pets")
    val fav_pets: String,
    @SerializedName("last_login")
    val last_login: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("email_verified_at")
    val email_verified_at: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("chat_id")
    val chat_id: String,
    @SerializedName("insta_id")
    val insta_id: String,
    @SerializedName("device_token")
    val device_token: String,
    @SerializedName("notify_token")
    val notify_token: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("picture")
    val picture: ArrayList<String>,
    @SerializedName("description")
    val description: String,
    @SerializedName("deleted_at")
    val deleted_at: String,
    @SerializedName("is_dog")
    val is_dog: Boolean,
    @SerializedName("version")
    val version: String,
    @SerializedName("is_fav")
    val is_fav: Boolean,
    @SerializedName("unread_messages_count")
    val unread_messages_count: Int,
    @SerializedName("online_before")
    val online_before: String,
    @SerializedName("dog")
    val dog: PublicProfileDog,
    @SerializedName("loast_and_found")
    val loast_and_found: String,
    @SerializedName("mood_request_by_me")
    val mood_request_by_me: String,
    @SerializedName("mood_request_to_me")
    val mood_request_to_me: String
)
