// Stands in for Agora RTM 1.x's io.agora.rtm.RtmChannelMember (io.agora.rtm:rtm-sdk, not served by
// the Maven registries): one logged-in user in a channel.
package io.agora.rtm;

/**
 * No getUserId or getChannelId here, unlike the SDK's member class.
 */
public class RtmChannelMember {
    final String userId;
    final String channelId;

    RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }
}
