// Stands in for Agora RTM 1.x's io.agora.rtm.RtmImageMessage (io.agora.rtm:rtm-sdk, not served by
// the Maven registries): an image message whose media id names the bytes
// RtmClient.createImageMessageByUploading kept; downloadMediaToFile writes them back out.
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    private final String mediaId;

    RtmImageMessage(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
