// Stands in for the video-trimmer library's TrimVideoOptions (com.github.a914-gowtham:
// android-video-trimmer, not served by the Maven registries): what TrimVideo.activity(..) hands to
// the trimmer screen.
package com.gowtham.library.utils;

import java.io.Serializable;

public class TrimVideoOptions implements Serializable {
    public TrimType trimType = TrimType.DEFAULT;
    public long[] minToMax;
    public boolean accurateCut;
}
