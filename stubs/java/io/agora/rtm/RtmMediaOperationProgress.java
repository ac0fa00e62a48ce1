// Stands in for Agora RTM 1.x's io.agora.rtm.RtmMediaOperationProgress (io.agora.rtm:rtm-sdk, not
// served by the Maven registries). The app only names it in listener signatures: uploads and
// downloads here finish in one step and report no progress.
package io.agora.rtm;

public class RtmMediaOperationProgress {
    RtmMediaOperationProgress() {
    }
}
