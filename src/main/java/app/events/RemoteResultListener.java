// Used by RemoteCallbackHolder: the listener for a remote result of one ad type.
package app.events;

public final class RemoteResultListener {
    /**
     * Fixed for each listener, so one listener serves results of a single ad type.
     */
    public final int adType;

    public RemoteResultListener(int adType) {
        this.adType = adType;
    }
}
