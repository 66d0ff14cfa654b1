// Used by ViewClickHandler: the callback of a view that is shown, clicked and dismissed.
package core;

import android.view.View;

/**
 * Only onClick receives a view, the one that was clicked.
 */
public interface ClickCallback {
    void onDismissed();

    void onShown();

    void onClick(View clickedView);
}
