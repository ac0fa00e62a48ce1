/*
 * Two callbacks for a content list: updateContent reports a possibly null VideoData with position,
 * id, action type and like flag; deleteDialog needs a Context.
 */
package com.braneria.sniffle.Interfaces

import android.content.Context

import com.braneria.sniffle.StreamingKit.Models.VideoData

interface UpdateContentInterface {
    fun updateContent(
        mediaItem: VideoData?,
        contentPostion: Int,
        videoID: Int,
        actionTypeInt: Int,
        isLike: Boolean
    )

    fun deleteDialog(context: Context, contentID: String, position: Int, description: String)
}
