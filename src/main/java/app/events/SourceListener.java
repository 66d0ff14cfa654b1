// Used by AbstractEventSource: a listener told each new timeline of the source.
package app.events;

import com.google.android.exoplayer2.Timeline;

public interface SourceListener {
    /**
     * Called with each new timeline. The source is passed so one listener can serve several
     * sources.
     */
    void onSessionChanged(EventSource source, Timeline session);
}
