// Stands in for Agora RTM 1.x's io.agora.rtm.RtmChannelAttribute (io.agora.rtm:rtm-sdk, not served
// by the Maven registries). The app only names it in RtmChannelListener.onAttributesUpdated; no
// channel attributes are set here.
package io.agora.rtm;

public class RtmChannelAttribute {
    RtmChannelAttribute() {
    }
}
