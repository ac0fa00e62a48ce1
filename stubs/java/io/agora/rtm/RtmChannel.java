// Stands in for Agora RTM 1.x's io.agora.rtm.RtmChannel (io.agora.rtm:rtm-sdk, not served by the
// Maven registries): a named channel that logged-in clients of this process join; a message sent
// to it reaches the RtmChannelListener of every other member. Callbacks run on the calling thread.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    // Agora's codes for the answers given here.
    static final int ERR_FAILURE = 1;
    static final int ERR_NOT_LOGGED_IN = 102;

    private static final Map<String, List<RtmChannel>> joined = new HashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void join(ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (RtmClient.HUB) {
            if (client.userId == null) {
                others = null;
            } else {
                List<RtmChannel> members = joined.computeIfAbsent(channelId, k -> new ArrayList<>());
                others = new ArrayList<>(members);
                if (!members.contains(this)) members.add(this);
                memberId = client.userId;
            }
        }
        if (others == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (callback != null) callback.onSuccess(null);
        // Only onMemberJoined reaches the others; onMemberCountUpdated is never called here, while
        // the service also reports a changed member count to the channel's members.
        RtmChannelMember member = new RtmChannelMember(memberId, channelId);
        for (RtmChannel other : others) {
            if (other.listener != null) other.listener.onMemberJoined(member);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> others = null;
        synchronized (RtmClient.HUB) {
            List<RtmChannel> members = joined.get(channelId);
            if (members != null && members.remove(this)) {
                others = new ArrayList<>(members);
                if (members.isEmpty()) joined.remove(channelId);
            }
        }
        if (callback != null) callback.onSuccess(null);
        if (others != null) {
            RtmChannelMember member = new RtmChannelMember(memberId, channelId);
            for (RtmChannel other : others) {
                if (other.listener != null) other.listener.onMemberLeft(member);
            }
        }
    }

    public void release() {
        leave(null);
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        List<RtmChannelMember> members = new ArrayList<>();
        synchronized (RtmClient.HUB) {
            List<RtmChannel> in = joined.get(channelId);
            if (in != null) {
                for (RtmChannel c : in) members.add(new RtmChannelMember(c.memberId, channelId));
            }
        }
        callback.onSuccess(members);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        List<RtmChannel> others = null;
        synchronized (RtmClient.HUB) {
            List<RtmChannel> members = joined.get(channelId);
            if (members != null && members.contains(this)) {
                others = new ArrayList<>(members);
                others.remove(this);
            }
        }
        if (others == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(ERR_FAILURE, "not in channel " + channelId));
            return;
        }
        RtmChannelMember from = new RtmChannelMember(memberId, channelId);
        for (RtmChannel other : others) {
            if (other.listener == null) continue;
            if (message instanceof RtmImageMessage) {
                other.listener.onImageMessageReceived((RtmImageMessage) message, from);
            } else {
                other.listener.onMessageReceived(message, from);
            }
        }
        if (callback != null) callback.onSuccess(null);
    }
}
