// Used by ValueConverter: the DRM event listener it notifies (ExoPlayer's DrmSessionEventListener has no argument-free event).
package drm;

public final class DrmEvents {
    /**
     * Never instantiated; only the nested Listener is used.
     */
    private DrmEvents() {
    }

    public interface Listener {
        void onEvent();
    }
}
