// Used by KeyedSetCollector and RefreshListener: a listener told to show or hide its toast.
package helpers;

public interface ToastHelper {
    /**
     * Both methods take no arguments; the implementer decides which toast is meant.
     */
    void showToast();

    void hideToast();
}
