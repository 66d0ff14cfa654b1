/*
 * Wraps a click action so that it runs only if at least 400 ms have passed since the last accepted
 * click, timed against the shared AdConfig.lastClickTime.
 */
package app.gallery;

import kotlin.Unit;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0<Unit> action;
    public final long debounceMillis;

    public DebouncedClickListener(Function0<Unit> action) {
        this.debounceMillis = 400L;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (SystemClock.elapsedRealtime() - AdConfig.lastClickTime < this.debounceMillis) {
            return;
        }
        this.action.invoke();
        // The time is stored after the action runs, so the window is measured from when the action
        // returns.
        AdConfig.lastClickTime = SystemClock.elapsedRealtime();
    }
}
