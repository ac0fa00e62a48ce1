// Stands in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg-full, not served by the Maven
// registries): the return codes of FFmpeg.execute.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
}
