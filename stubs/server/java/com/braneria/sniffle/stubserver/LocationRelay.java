// Stand-in for the app's backend (which can't be had): the walk-tracking WebSocket
// (socket/WebSocketManager.kt). Clients subscribe to "update-location-history.<jobId>"; each
// "client-update-location-history" point is passed on to the channel's other subscribers, with
// data as a JSON object, and added to the job's location_histories.
package com.braneria.sniffle.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class LocationRelay extends WebSocketServer {

    private static final String CHANNEL_PREFIX = "update-location-history.";

    private final BackendServer backend;
    private final Map<String, Set<WebSocket>> channels = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    LocationRelay(int port, BackendServer backend) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.backend = backend;
        setReuseAddr(true);
    }

    /** Starts listening and waits until the port is bound. */
    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /**
     * Nothing is sent on open, unlike a Pusher-protocol server, which first sends
     * pusher:connection_established carrying the connection's socket_id.
     */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        for (Set<WebSocket> subscribers : channels.values()) subscribers.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String event = msg.has("event") ? msg.get("event").getAsString() : "";
        // Only subscribe and client-update-location-history are handled here; pusher:ping gets no
        // pusher:pong and pusher:unsubscribe leaves the connection subscribed until it closes,
        // unlike a Pusher-protocol server.
        if (event.equals("pusher:subscribe")) {
            JsonObject data = asObject(msg.get("data"));
            if (data == null || !data.has("channel")) return;
            String channel = data.get("channel").getAsString();
            synchronized (this) {
                channels.computeIfAbsent(channel, k -> new HashSet<>()).add(conn);
            }
            // Pusher's own ack form: data is a string, which the app only logs.
            JsonObject ack = new JsonObject();
            ack.addProperty("event", "pusher_internal:subscription_succeeded");
            ack.addProperty("channel", channel);
            ack.addProperty("data", "{}");
            conn.send(ack.toString());
        } else if (event.equals("client-update-location-history")) {
            String channel = msg.has("channel") ? msg.get("channel").getAsString() : "";
            JsonObject data = asObject(msg.get("data"));
            if (data == null || !data.has("latitude") || !data.has("longitude")) return;
            double lat = data.get("latitude").getAsDouble();
            double lng = data.get("longitude").getAsDouble();
            if (channel.startsWith(CHANNEL_PREFIX)) {
                try {
                    backend.addLocationPoint(Integer.parseInt(channel.substring(CHANNEL_PREFIX.length())), lat, lng);
                } catch (NumberFormatException ignored) {
                    // Not a job channel: relay only.
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("event", event);
            out.addProperty("channel", channel);
            JsonObject point = new JsonObject();
            point.addProperty("latitude", lat);
            point.addProperty("longitude", lng);
            out.add("data", point);
            String frame = out.toString();
            synchronized (this) {
                // Client events are relayed on any channel without authorization, whereas Pusher
                // accepts them only on authenticated private or presence channels.
                for (WebSocket other : channels.getOrDefault(channel, Set.of())) {
                    if (other != conn && other.isOpen()) other.send(frame);
                }
            }
        }
    }

    /** data may come as an object or, in Pusher's own form, as a string holding one. */
    private static JsonObject asObject(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return e.getAsJsonObject();
        try {
            return JsonParser.parseString(e.getAsString()).getAsJsonObject();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("[stub-ws] " + ex);
    }
}
