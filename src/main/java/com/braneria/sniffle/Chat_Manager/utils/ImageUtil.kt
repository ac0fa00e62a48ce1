/*
 * Static helpers callable from Java. uploadImage hands the file path to the RTM client, which
 * reports the created image message or an error through resultCallback. upload and logout forward
 * to the app's network manager, whose callback receives the server's answer.
 */
package com.braneria.sniffle.Chat_Manager.utils

import android.content.Context
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.network
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmRequestId
import java.io.File

/**
 * Uploads: a chat picture to the RTM media store, a camera video to the app's server, and the
 * server logout.
 */
object ImageUtil {
    /**
     * Uploads the picture at file and hands back the image message that carries its media id.
     */
    @JvmStatic
    fun uploadImage(context: Context, rtmClient: RtmClient, file: String, resultCallback: ResultCallback<RtmImageMessage>) {
        // A fresh RtmRequestId is made for every call, so two uploads never share one.
        rtmClient.createImageMessageByUploading(file, RtmRequestId(), resultCallback)
    }

    /**
     * Uploads a recorded video with its caption; a null file sends nothing.
     */
    @JvmStatic
    fun upload(file: File?, description: String, context: Context, callback: CallBackListiner) {
        file?.let { network.instance.uploadVideo(context, it, false, description, callback) }
    }

    @JvmStatic
    fun logout(context: Context, callback: CallBackListiner) {
        network.instance.logout(context, callback)
    }
}
