// Missing piece of app/events/TypedHolder.java: a loader, which a ChainedLoader wraps.
package app.events;

public interface Loader {
}
