/*
 * Two small helpers: one joins three strings in order, the other shows a toast with a fragment's
 * string resource for the given duration.
 */
package app.mainscreen;

import android.content.Context;
import android.widget.Toast;

public final class MainUtils {
    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static void showToast(MainFragment mainFragment, int i, Context context, int i2) {
        Toast.makeText(context, mainFragment.getString(i), i2).show();
    }
}
