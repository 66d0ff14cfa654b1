package app.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file "Downloader2021_sharedpref", handed to the screens. Boolean flags
 * read false until set.
 */
public final class SaveValue {
    public final SharedPreferences preferences;
    /** The same file, under the names some screens read it by. */
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;

    public SaveValue(Context context) {
        // MODE_PRIVATE: only this app can read or write the file.
        preferences = context.getSharedPreferences("Downloader2021_sharedpref", Context.MODE_PRIVATE);
        prefs = preferences;
        sharedPreferences = preferences;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply() returns at once and writes to disk in the background. A read right after already
        // sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Same as putBoolean, under the name some callers use.
     */
    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }
}
