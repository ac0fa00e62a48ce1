// Stands in for Lingver (com.yariksoffice:lingver, not served by the Maven registries): the app's
// chosen language, kept in SharedPreferences and applied to the default Locale and the
// application's configuration.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class Lingver {
    private static final String PREFS = "lingver_preference";
    private static final String KEY_LANGUAGE = "language_key";

    private static Lingver instance;

    private final SharedPreferences prefs;
    private Locale locale;

    private Lingver(Application application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Lingver init(Application application, String defaultLanguage) {
        Lingver lingver = new Lingver(application);
        instance = lingver;
        String language = lingver.prefs.getString(KEY_LANGUAGE, null);
        if (language == null) {
            language = defaultLanguage;
            lingver.prefs.edit().putString(KEY_LANGUAGE, language).apply();
        }
        lingver.apply(application, new Locale(language));
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) throw new IllegalStateException("Lingver should be initialized first");
        return instance;
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    public void setLocale(Context context, String language) {
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
        apply(context, new Locale(language));
    }

    /**
     * Saves the current system language as a fixed choice; Lingver itself records that the app
     * follows the system locale, so later system changes are picked up.
     */
    public void setFollowSystemLocale(Context context) {
        Locale system = Resources.getSystem().getConfiguration().getLocales().get(0);
        prefs.edit().putString(KEY_LANGUAGE, system.getLanguage()).apply();
        apply(context, system);
    }

    private void apply(Context context, Locale newLocale) {
        locale = newLocale;
        Locale.setDefault(newLocale);
        // Only the application's resources are updated; Lingver also registers lifecycle callbacks
        // in init that apply the locale to each activity.
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(newLocale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
