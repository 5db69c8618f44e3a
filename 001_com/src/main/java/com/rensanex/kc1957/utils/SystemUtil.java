/*
 * Reads the saved language code and switches the app's resource configuration to the matching
 * locale. Text loaded from these resources afterwards comes in that language. An empty or
 * too-short setting leaves the language unchanged.
 */
package com.rensanex.kc1957.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.rensanex.general.toolutil.SharedPreferencesTool;

import java.util.Locale;

/**
 * Puts the app's resources into the language of the "language" setting ("_IT", "_EN", "_ZH"...).
 */
public class SystemUtil {

    public static void initAppLanguage(Context context) {
        String language = SharedPreferencesTool.getString("language", "");
        // The setting needs at least one character after the leading mark, so "" or "_" leaves the
        // locale alone.
        if (TextUtils.isEmpty(language) || language.length() < 2) {
            return;
        }
        // Drops the leading character and lowercases the rest: "_IT" becomes "it".
        String code = language.substring(1).toLowerCase(Locale.ROOT);
        Locale locale;
        switch (code) {
            case "zh":
                // "zh" maps to Simplified Chinese with the China region, not to a plain language
                // code.
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "pl":
                // Polish and Romanian get their country as well; any other code becomes a locale
                // with the language only.
                locale = new Locale("pl", "PL");
                break;
            case "ro":
                locale = new Locale("ro", "RO");
                break;
            default:
                locale = new Locale(code);
                break;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Applies the locale to the resources of the given context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
