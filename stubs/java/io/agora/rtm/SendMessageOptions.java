// Stands in for Agora RTM 1.x's io.agora.rtm.SendMessageOptions (io.agora.rtm:rtm-sdk, not served
// by the Maven registries). With enableOfflineMessaging, a message to a peer that is not logged in
// is kept and handed over when that peer logs in.
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
}
