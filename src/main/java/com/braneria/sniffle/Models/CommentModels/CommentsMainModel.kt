/*
 * Wraps a comments response: a status string, a list of comments, and a single comment under data.
 */
package com.braneria.sniffle.Models.CommentModels

import com.google.gson.annotations.SerializedName

data class CommentsMainModel (
    @SerializedName("comments")
    val comments: ArrayList<CommentsDataModel>?,
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: CommentsDataModel
    )
