// Missing piece of app/events/ViewClickHandler.java: the module whose component makes the click's request.
package app.events;

public final class ClickModule {
    // Null until the component is set.
    public ClickComponent component;
}
