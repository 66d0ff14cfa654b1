// Missing piece of app/events/WeakGlobalLayoutListener.java: the view helpers held by core.Services.
package util;

public final class ViewUtils {
}
