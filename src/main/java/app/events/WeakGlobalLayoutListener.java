/*
 * Forwards global-layout callbacks to a wrapped listener held only through a WeakReference, so
 * registering this wrapper with a ViewTreeObserver does not keep that listener reachable. Once the
 * wrapped listener has been collected, the next layout callback unregisters the wrapper.
 */
package app.events;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import core.Services;
import util.ViewUtils;

public final class WeakGlobalLayoutListener extends ViewObserverBinding implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference listenerRef;

    public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(view);
        this.listenerRef = new WeakReference(listener);
    }

    public final void addListener(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener)this.listenerRef.get();
        // If the referent was collected, the wrapper removes itself, but only when getObserver
        // still returns an observer.
        if (listener != null) {
            listener.onGlobalLayout();
        } else {
            ViewTreeObserver observer = this.getObserver();
            if (observer != null) {
                this.removeListener(observer);
            }
        }

    }

    public final void removeListener(ViewTreeObserver observer) {
        ViewUtils viewUtils = Services.instance.viewUtils;
        observer.removeOnGlobalLayoutListener(this);
    }
}
