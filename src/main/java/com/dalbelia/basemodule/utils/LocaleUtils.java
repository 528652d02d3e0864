package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.dalbelia.basemodule.BaseConstants;

import java.util.Locale;

/**
 * Applies the language the user chose (SharedPrefUtil.KEY_LANGUAGE_USER_CHOICE, one of the
 * BaseConstants.USER_CHOICE_LANGUAGE_* codes; 0 follows the system).
 */
public class LocaleUtils {

    /** The locale of a choice code, or null for "follow the system" and unknown codes. */
    private static Locale getLocale(int choice) {
        switch (choice) {
            case BaseConstants.USER_CHOICE_LANGUAGE_ENGLISH:
                return Locale.ENGLISH;
            case BaseConstants.USER_CHOICE_LANGUAGE_CHINESE:
                return Locale.SIMPLIFIED_CHINESE;
            case BaseConstants.USER_CHOICE_LANGUAGE_CHINESE_TW:
                return Locale.TRADITIONAL_CHINESE;
            case BaseConstants.USER_CHOICE_LANGUAGE_GERMAN:
                return Locale.GERMAN;
            case BaseConstants.USER_CHOICE_LANGUAGE_SPAIN:
                return new Locale("es");
            case BaseConstants.USER_CHOICE_LANGUAGE_FRENCH:
                return Locale.FRENCH;
            case BaseConstants.USER_CHOICE_LANGUAGE_ITALY:
                return Locale.ITALIAN;
            case BaseConstants.USER_CHOICE_LANGUAGE_JAPANESE:
                return Locale.JAPANESE;
            case BaseConstants.USER_CHOICE_LANGUAGE_KOREAN:
                return Locale.KOREAN;
            case BaseConstants.USER_CHOICE_LANGUAGE_PORTUGAL:
                return new Locale("pt");
            case BaseConstants.USER_CHOICE_LANGUAGE_RUSSIA:
                return new Locale("ru");
            default:
                return null;
        }
    }

    /** The locale the user chose in the app, or null while the app follows the system. */
    public static Locale getAppLocale() {
        return getLocale(SharedPrefUtil.getInt(SharedPrefUtil.KEY_LANGUAGE_USER_CHOICE, BaseConstants.USER_CHOICE_LANGUAGE_FOLLOW_SYSTEM));
    }

    /** The context an activity attaches: with the chosen locale, or unchanged when following the system. */
    public static Context attachBaseContext(Context context) {
        Locale locale = getAppLocale();
        if (locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    /** Switches the context's resources to the choice; "follow the system" takes the locale seen at start. */
    public static void setLocale(Context context, int choice) {
        Locale locale = getLocale(choice);
        if (locale == null) {
            locale = BaseConstants.FIRST_OBTAIN_SYSTEM_LOCALE != null ? BaseConstants.FIRST_OBTAIN_SYSTEM_LOCALE : LazyUtils.getLocal();
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static boolean isChineseSimplified(Locale locale) {
        if (locale == null || !"zh".equals(locale.getLanguage())) {
            return false;
        }
        String script = locale.getScript();
        String country = locale.getCountry();
        return "Hans".equals(script) || (script.isEmpty() && !isTraditionalCountry(country));
    }

    public static boolean isChineseTraditional(Locale locale) {
        if (locale == null || !"zh".equals(locale.getLanguage())) {
            return false;
        }
        String script = locale.getScript();
        return "Hant".equals(script) || (script.isEmpty() && isTraditionalCountry(locale.getCountry()));
    }

    private static boolean isTraditionalCountry(String country) {
        return "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }
}
