// Stands in for Agora RTM 1.x's io.agora.rtm.ResultCallback (io.agora.rtm:rtm-sdk, not served by
// the Maven registries): the answer of an RTM call, on success or with an ErrorInfo.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
