/*
 * Holds a comment author's profile as Gson parses it from JSON; every field is nullable, so absent
 * keys become null.
 */
package com.braneria.sniffle.Models.CommentModels

import com.google.gson.annotations.SerializedName

data class CommentedUserDetails(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("user_name")
    val user_name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("picture")
    val picture: ArrayList<String>?,
)
