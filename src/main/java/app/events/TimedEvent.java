// Used by TypedHolder: an event posted to the holder's handler, handed to its target with the post time.
package app.events;

public final class TimedEvent implements Runnable {
    public final TypedHolder holder;
    public final Object event;
    public final long postedAt;

    public TimedEvent(TypedHolder holder, Object event, long postedAt) {
        this.holder = holder;
        this.event = event;
        this.postedAt = postedAt;
    }

    /**
     * Throws ClassCastException if the holder's target is not an EventTarget. postedAt is the time
     * taken at posting, not at this run.
     */
    @Override
    public void run() {
        ((EventTarget) this.holder.target).onEvent(this.event, this.postedAt);
    }
}
