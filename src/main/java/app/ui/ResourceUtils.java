/*
 * Returns the text of string resource resId from the activity's resources.
 */
package app.ui;

public final class ResourceUtils {
    public static String getLocalizedString(androidx.fragment.app.FragmentActivity activity, int resId, String key) {
        String str = activity.getResources().getString(resId);
        return str;
    }
}
