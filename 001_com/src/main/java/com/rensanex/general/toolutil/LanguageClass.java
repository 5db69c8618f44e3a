package com.rensanex.general.toolutil;

import android.content.Context;

import java.util.Locale;

public class LanguageClass {

    /** "_" and the upper-case language of the context's configuration, e.g. "_ZH" or "_EN". */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "_" + locale.getLanguage().toUpperCase(Locale.ROOT);
    }
}
