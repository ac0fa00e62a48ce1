// Stands in for Agora RTM 1.x's io.agora.rtm.RtmFileMessage (io.agora.rtm:rtm-sdk, not served by
// the Maven registries). The app only names it in listener signatures; no file messages are sent.
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
    RtmFileMessage() {
    }
}
