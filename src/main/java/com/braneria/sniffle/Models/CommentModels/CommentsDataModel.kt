/*
 * Represents one comment from a JSON response, with its author nested as CommentedUserDetails;
 * Gson fills fields by their SerializedName keys.
 */
package com.braneria.sniffle.Models.CommentModels

import com.google.gson.annotations.SerializedName

data class CommentsDataModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("item_id")
    val item_id: Int?,
    @SerializedName("user_id")
    val user_id: Int?,
    @SerializedName("likes_count")
    var likes_count: Int?,
    @SerializedName("is_like")
    var is_like: Boolean?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("reply_to")
    val reply_to: String?,
    @SerializedName("created_at")
    val created_at: String?,
    @SerializedName("updated_at")
    val updated_at: String?,
    @SerializedName("replies")
    val replies: List<String>?,
    @SerializedName("user")
    val user: CommentedUserDetails?
)
