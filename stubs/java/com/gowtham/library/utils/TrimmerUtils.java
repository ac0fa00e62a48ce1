// Stands in for the video-trimmer library's TrimmerUtils (com.github.a914-gowtham:
// android-video-trimmer, not served by the Maven registries): the file and time helpers
// SnuffleTrimmerActivity uses.
package com.gowtham.library.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

public class TrimmerUtils {
    public static String getFileExtension(Context context, Uri uri) {
        String extension = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } catch (RuntimeException e) {
                // A provider that cannot tell the type: fall back to mp4 below.
            }
        } else {
            String name = uri.getLastPathSegment();
            int dot = name == null ? -1 : name.lastIndexOf('.');
            if (dot >= 0) extension = name.substring(dot + 1);
        }
        return extension == null || extension.isEmpty() ? "mp4" : extension;
    }

    public static String clearNull(String value) {
        return value == null ? "" : value.trim();
    }

    public static int getVideoRotation(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.getScheme() == null) retriever.setDataSource(uri.getPath());
            else retriever.setDataSource(context, uri);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return rotation == null ? 0 : Integer.parseInt(rotation.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String formatCSeconds(long timeInSeconds) {
        long hours = timeInSeconds / 3600;
        long minutes = (timeInSeconds % 3600) / 60;
        long seconds = timeInSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
