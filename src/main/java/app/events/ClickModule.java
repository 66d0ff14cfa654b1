// Used by ViewClickHandler: the module whose component makes the click's request.
package app.events;

/**
 * The component field is public and mutable, so it can be set after construction.
 */
public final class ClickModule {
    // Null until the component is set.
    public ClickComponent component;
}
