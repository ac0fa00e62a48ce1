/*
 * Resolves content URIs to local file paths and formats byte counts. getMediaPath first asks the
 * content resolver for the media data column. If that query throws, it copies the stream into the
 * app data directory under a timestamp name. getPathFromUri always copies into a cache temp file
 * named with the URI's extension and returns an empty string on failure; within this file, the
 * private extension and copy helpers are called only by it.
 */
package com.braneria.sniffle.Utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * A null cursor gives an empty string. Any exception from the query or column lookup, including a
 * missing DATA column, switches to the copy fallback, whose own IOException propagates.
 */
@Throws(IOException::class)
fun getMediaPath(context: Context, uri: Uri): String {
    val resolver = context.contentResolver
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    var cursor: Cursor? = null
    try {
        // Query the data column of the content
        cursor = resolver.query(uri, projection, null, null, null)
        return if (cursor != null) {
            // Get the column index of MediaColumns.DATA
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            // Get the column value
            cursor.getString(columnIndex)
        } else {
            ""
        }
    } catch (e: java.lang.Exception) {
        // No usable path: copy the content into the app's data directory
        val file =
            File(context.getApplicationInfo().dataDir + File.separator + System.currentTimeMillis())
        val inputStream = resolver.openInputStream(uri)
        if (inputStream != null) {
            inputStream.use {
                FileOutputStream(file).use { outputStream ->
                    val buf = ByteArray(4096)
                    var r: Int
                    // The loop stops when read returns -1 at end of stream, and also on a
                    // zero-byte read.
                    while ((inputStream.read(buf).also { r = it }) > 0) {
                        outputStream.write(buf, 0, r)
                    }
                }
            }
        }
        return file.absolutePath
    } finally {
        // The cursor is closed on every exit, including after the fallback copy.
        if (cursor != null) {
            cursor.close()
        }
    }
}

/**
 * Zero and negative sizes return "0" with no unit. Otherwise the unit index is the truncated log
 * base 1024: 1536 gives index 1 and "1.5 KB", while 1023 stays "1,023 B".
 */
fun getFileSize(size: Long): String {
    if (size <= 0) return "0"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    // The pattern keeps at most one decimal and adds grouping separators.
    return DecimalFormat("#,##0.#").format(
        size / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
}

/**
 * completed becomes true only after the whole stream is copied. A null input stream leaves an
 * empty temp file behind and yields an empty string.
 */
fun getPathFromUri(context: Context, uri: Uri): String {
    var completed = false
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    var outFile: File? = null

    try {
        val videoExtension = getVideoExtension(uri)
        inputStream = context.contentResolver.openInputStream(uri)
        // The temp file goes in the cache directory with the "compressor" prefix and the dotted
        // extension as suffix.
        outFile = File.createTempFile("compressor", videoExtension, context.cacheDir)
        outFile.deleteOnExit()
        outputStream = FileOutputStream(outFile)
        if (inputStream != null) {
            copy(inputStream, outputStream)
            completed = true
        }
    } catch (ignored: IOException) {
        completed = false
    } finally {
        try {
            inputStream?.close()
        } catch (ignored: IOException) {
        }
        try {
            outputStream?.close()
        } catch (ignored: IOException) {
            // A copy whose output could not be closed is not reported
            completed = false
        }
    }
    return if (completed) {
        outFile!!.path
    } else {
        ""
    }
}

/**
 * Takes the text after the last dot in the URI path, so a path ending in clip.mov gives ".mov". No
 * dot, or nothing after it, gives ".mp4".
 */
private fun getVideoExtension(uriVideo: Uri): String {
    var extension: String? = null
    try {
        val path: String? = uriVideo.path
        if (path != null && path.lastIndexOf(".") != -1) {
            extension = path.substring(path.lastIndexOf(".") + 1)
        }
    } catch (ignored: Exception) {
    }
    if (extension == null || extension.isEmpty()) {
        extension = "mp4"
    }
    return ".$extension"
}

/**
 * Reads 4 KB chunks until end of stream and then flushes; closing either stream is left to the
 * caller.
 */
@Throws(IOException::class)
private fun copy(input: InputStream, out: OutputStream) {
    val buffer = ByteArray(4 * 1024)
    while (true) {
        val byteCount = input.read(buffer)
        if (byteCount == -1) break
        out.write(buffer, 0, byteCount)
    }
    out.flush()
}
