package utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Gives a context whose resources resolve in a chosen language. */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** Makes {@code language} the default locale and returns a context configured for it. */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // This changes the default locale for the whole process, not just for the returned
        // context.
        Locale.setDefault(locale);
        // A copy is changed, so the original context's configuration stays untouched.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Right-to-left languages flip the layout direction as well.
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
