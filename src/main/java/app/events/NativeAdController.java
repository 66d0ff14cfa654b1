// Used by TypedHolder: a native ad's asset views, state, clicks and touches.
package app.events;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public interface NativeAdController {
    JSONObject buildAssetsJson();

    JSONObject buildStateJson();

    /**
     * Views are held weakly, so get() on an entry gives null once its view is collected.
     */
    Map<String, WeakReference<View>> getAssetViews();

    void onClick(ViewGroup view);

    void onTouch(View view, MotionEvent event);
}
