/*
 * Both formats use the US locale, so the digits and decimal point stay the same in every device
 * language.
 */
package com.braneria.sniffle.VideoTrimmerPackage.TrimmerUtils;

import java.util.Locale;

/**
 * Text for the trimmer's labels.
 */
public class Utils {

    /**
     * Milliseconds as minutes and seconds: 75000 gives "01:15".
     */
    public static String getMinuteSeconds(long millis) {
        // Leftover milliseconds are dropped, so 75999 also gives 01:15; minutes do not roll over
        // into hours, so 5400000 gives 90:00.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Bytes in the largest unit that keeps the number at 1 or more: 1536 gives "1.5 KB".
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // The loop stops at GB, so 2 TB shows as 2048.0 GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
