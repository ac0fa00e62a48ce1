// Stands in for Agora RTM 1.x's io.agora.rtm.RtmClient (io.agora.rtm:rtm-sdk, not served by the
// Maven registries). There is no RTM server: the clients of this process meet in a hub keyed by the
// logged-in user id, so a message sent to a peer id reaches the RtmClientListener of the client
// logged in as that id. Uploaded images are kept by media id until a client downloads them to a
// file. Callbacks run on the calling thread.
package io.agora.rtm;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmClient {
    // Agora's codes for the answers given here.
    static final int CONNECTION_STATE_ABORTED = 5;
    static final int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;
    static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    static final int LOGIN_ERR_ALREADY_LOGIN = 8;
    static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
    static final int PEER_MESSAGE_ERR_CACHED_BY_SERVER = 4;
    static final int PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN = 102;
    static final int MEDIA_ERR_FAILURE = 1;

    static final Object HUB = new Object();
    private static final Map<String, RtmClient> online = new HashMap<>();
    private static final Map<String, List<Object[]>> offline = new HashMap<>();
    private static final Map<String, byte[]> media = new HashMap<>();
    private static long lastMediaId;

    private final RtmClientListener listener;
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    /**
     * The token is never checked here; the service rejects a login with a missing or invalid token
     * when the project uses token authentication.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        RtmClient replaced = null;
        List<Object[]> kept = null;
        ErrorInfo error = null;
        synchronized (HUB) {
            if (this.userId != null) {
                error = new ErrorInfo(LOGIN_ERR_ALREADY_LOGIN, "already logged in as " + this.userId);
            } else if (userId == null || userId.trim().isEmpty()) {
                error = new ErrorInfo(LOGIN_ERR_INVALID_ARGUMENT, "empty user id");
            } else {
                replaced = online.put(userId, this);
                if (replaced != null) replaced.userId = null;
                this.userId = userId;
                kept = offline.remove(userId);
            }
        }
        if (error != null) {
            if (callback != null) callback.onFailure(error);
            return;
        }
        // The same id logging in elsewhere takes the session over, as on the real service.
        if (replaced != null && replaced != this && replaced.listener != null) {
            replaced.listener.onConnectionStateChanged(CONNECTION_STATE_ABORTED, CONNECTION_CHANGE_REASON_REMOTE_LOGIN);
        }
        if (callback != null) callback.onSuccess(null);
        if (kept != null) {
            for (Object[] m : kept) deliver(this, (RtmMessage) m[0], (String) m[1]);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (HUB) {
            if (userId != null && online.get(userId) == this) online.remove(userId);
            userId = null;
        }
        if (callback != null) callback.onSuccess(null);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public int createImageMessageByUploading(String filePath, RtmRequestId requestId, ResultCallback<RtmImageMessage> callback) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(filePath).toPath());
        } catch (IOException | RuntimeException e) {
            callback.onFailure(new ErrorInfo(MEDIA_ERR_FAILURE, "cannot read " + filePath + ": " + e));
            return 0;
        }
        String mediaId;
        synchronized (HUB) {
            mediaId = "media-" + (++lastMediaId);
            media.put(mediaId, bytes);
        }
        callback.onSuccess(new RtmImageMessage(mediaId));
        return 0;
    }

    public int downloadMediaToFile(String mediaId, String filePath, RtmRequestId requestId, ResultCallback<Void> callback) {
        byte[] bytes;
        synchronized (HUB) {
            bytes = mediaId == null ? null : media.get(mediaId);
        }
        if (bytes == null) {
            callback.onFailure(new ErrorInfo(MEDIA_ERR_FAILURE, "no media with id " + mediaId));
            return 0;
        }
        try {
            Files.write(new File(filePath).toPath(), bytes);
        } catch (IOException | RuntimeException e) {
            callback.onFailure(new ErrorInfo(MEDIA_ERR_FAILURE, "cannot write " + filePath + ": " + e));
            return 0;
        }
        callback.onSuccess(null);
        return 0;
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        String from;
        RtmClient peer;
        boolean kept = false;
        synchronized (HUB) {
            from = userId;
            peer = online.get(peerId);
            if (from != null && peer == null && options != null && options.enableOfflineMessaging) {
                offline.computeIfAbsent(peerId, k -> new ArrayList<>()).add(new Object[]{message, from});
                kept = true;
            }
        }
        if (from == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in"));
        } else if (kept) {
            if (callback != null) callback.onFailure(new ErrorInfo(PEER_MESSAGE_ERR_CACHED_BY_SERVER, peerId + " is offline; kept for them"));
        } else if (peer == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(PEER_MESSAGE_ERR_PEER_UNREACHABLE, peerId + " is not logged in"));
        } else {
            deliver(peer, message, from);
            if (callback != null) callback.onSuccess(null);
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    private static void deliver(RtmClient to, RtmMessage message, String from) {
        if (to.listener == null) return;
        if (message instanceof RtmImageMessage) {
            to.listener.onImageMessageReceivedFromPeer((RtmImageMessage) message, from);
        } else {
            to.listener.onMessageReceived(message, from);
        }
    }
}
