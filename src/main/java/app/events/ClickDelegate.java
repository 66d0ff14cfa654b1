// Used by TypedHolder: passes a native ad's state, clicks and touches on.
package app.events;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface ClickDelegate {
    JSONObject getAssetsJson();

    JSONObject getStateJson();

    void performClick();

    /**
     * Takes the raw MotionEvent and returns nothing, so it cannot report whether the event was
     * consumed.
     */
    void dispatchTouch(MotionEvent event);
}
