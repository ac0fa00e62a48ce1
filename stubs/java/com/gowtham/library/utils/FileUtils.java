// Stands in for the video-trimmer library's FileUtils (com.github.a914-gowtham:
// android-video-trimmer, not served by the Maven registries): a file path for a picked video's
// Uri: the Uri's own path for files, the MediaStore path for content, or else a copy in the cache.
package com.gowtham.library.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column < 0 ? null : cursor.getString(column);
                if (path != null && new File(path).isFile()) return path;
            }
        } catch (RuntimeException ignored) {
            // No data column: fall back to a copy.
        }
        File copy = new File(context.getCacheDir(), "picked_video_" + System.currentTimeMillis() + "."
                + TrimmerUtils.getFileExtension(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
