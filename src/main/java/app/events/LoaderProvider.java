// Missing piece of app/events/TypedHolder.java: gives a loader.
package app.events;

public interface LoaderProvider {
    Loader getLoader();
}
