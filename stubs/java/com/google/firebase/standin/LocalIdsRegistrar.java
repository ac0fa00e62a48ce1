// Stands in for the ids Google's servers hand a device: the Firebase installation id and auth token
// (firebase-installations 17.0.0 fetches them from firebaseinstallations.googleapis.com) and the
// messaging token (firebase-messaging 22.0.0 asks Google Play services' instance-id service, which
// Robolectric has not, so FirebaseMessaging.getToken() fails with MISSING_INSTANCEID_SERVICE).
// Registered in the manifest's ComponentDiscoveryService in place of FirebaseInstallationsRegistrar;
// the served FirebaseMessaging takes its token from the FirebaseInstanceIdInternal given here.
package com.google.firebase.standin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalIdsRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(FirebaseInstallationsApi.class).factory(c -> new Installations()).build(),
                Component.builder(FirebaseInstanceIdInternal.class).factory(c -> new InstanceId()).build());
    }

    static final class Installations implements FirebaseInstallationsApi {
        private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

        @Override
        public Task<String> getId() {
            return Tasks.forResult(id);
        }

        @Override
        public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
            // forceRefresh is ignored: the same token comes back, only with fresh timestamps.
            long now = System.currentTimeMillis() / 1000;
            return Tasks.forResult(InstallationTokenResult.builder().setToken("local-fis-" + id)
                    .setTokenCreationTimestamp(now).setTokenExpirationTimestamp(now + 7 * 24 * 3600).build());
        }

        @Override
        public Task<Void> delete() {
            // The id outlives delete, and getId keeps returning it; after deleting a real
            // installation, the next getId gives a new one.
            return Tasks.forResult(null);
        }

        @Override
        public FidListenerHandle registerFidListener(FidListener listener) {
            // The listener is never called, since the id here never changes.
            return () -> { };
        }
    }

    static final class InstanceId implements FirebaseInstanceIdInternal {
        private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
        private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();
        private volatile String token = newToken();

        private String newToken() {
            return id + ":local-fcm-" + UUID.randomUUID().toString().replace("-", "");
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(token);
        }

        /** The next token differs, as after deleting one on a device. */
        @Override
        public void deleteToken(String senderId, String scope) {
            // senderId and scope are ignored.
            token = newToken();
            for (NewTokenListener l : listeners) l.onNewToken(token);
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
