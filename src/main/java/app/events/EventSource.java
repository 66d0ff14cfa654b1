// Used by AbstractEventSource: the source it implements, which listeners prepare, enable and release.
package app.events;

import android.os.Handler;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Source listeners are added together with a TransferListener, while disableListener,
 * enableListener and removeListener take the listener alone.
 */
public interface EventSource {
    void removeListener(SourceListener listener);

    void addListener(SourceListener listener, TransferListener prepareContext);

    void verifyState();

    void checkPreparation();

    void disableListener(SourceListener listener);

    void enableListener(SourceListener listener);

    /**
     * Media and DRM event listeners are each added with the Handler that runs their callbacks but
     * removed by listener alone, so an implementation must find an entry by its listener.
     */
    void addEventListener(Handler handler, MediaSourceEventListener listener);

    void removeEventListener(MediaSourceEventListener listener);

    void removeDrmListener(DrmSessionEventListener listener);

    void addDrmListener(Handler handler, DrmSessionEventListener listener);
}
