// Used by WeakGlobalLayoutListener: holds a view weakly and gives its live ViewTreeObserver.
package app.events;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public abstract class ViewObserverBinding {
    public final WeakReference<View> viewRef;

    public ViewObserverBinding(View view) {
        // Weak, so this binding never keeps a detached view alive.
        this.viewRef = new WeakReference<>(view);
    }

    // Null once the view is gone or its observer is no longer alive.
    public final ViewTreeObserver getObserver() {
        View view = this.viewRef.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        // An observer dies when the view moves to a new window, and a dead one throws on use. Null
        // is returned instead.
        return observer != null && observer.isAlive() ? observer : null;
    }
}
