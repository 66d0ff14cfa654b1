// Missing piece of datatransport/store/ValueConverter.java: the DRM event listener it notifies (ExoPlayer's DrmSessionEventListener has no argument-free event).
package drm;

public final class DrmEvents {
    private DrmEvents() {
    }

    public interface Listener {
        void onEvent();
    }
}
