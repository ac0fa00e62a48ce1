// Stands in for Agora RTM 1.x's io.agora.rtm.RtmRequestId (io.agora.rtm:rtm-sdk, not served by the
// Maven registries): the handle a media upload or download is started with.
package io.agora.rtm;

public class RtmRequestId {
    public RtmRequestId() {
    }
}
