package locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Stores the chosen language and hands out a Context whose resources use it. A code with no
 * resource qualifier of its own, such as "urdu", gets the default resources.
 */
public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "selected_language";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("locale_helper", Context.MODE_PRIVATE);
    }

    /**
     * The stored language code, or the device's language until one is stored.
     */
    public static String getLanguage(Context context) {
        return preferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static Context setLocale(Context context, String language) {
        preferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
