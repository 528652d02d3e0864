/*
 * Gives the app one shared accessor for its settings. getInstance builds it once from the first
 * context it gets. The typed getters and setters then use the default file under each enum key's
 * name, while the two String-keyed boolean overloads reach any other named file.
 */
package com.draratro.playmemories.mobile.utility.setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the SDK's settings in the preference file "defaultSharedPreference".
 * The int accessors take the value (or default) first, then the key.
 */
public final class SharedPreferenceReaderWriter {
    public static final String DEFAULT_FILE = "defaultSharedPreference";

    private static SharedPreferenceReaderWriter sInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SharedPreferenceReaderWriter(final Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to
        // the activity or service that first asked for it.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPreferences = mContext.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot each build an instance. The context passed on any
     * later call is ignored.
     */
    public static synchronized SharedPreferenceReaderWriter getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new SharedPreferenceReaderWriter(context);
        }
        return sInstance;
    }

    public boolean getBoolean(final EnumSharedPreference key, final boolean defaultValue) {
        return mPreferences.getBoolean(key.name(), defaultValue);
    }

    public boolean getBoolean(final String fileName, final String key, final boolean defaultValue) {
        // Opens the named file on every call instead of keeping it.
        return mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public void putBoolean(final EnumSharedPreference key, final boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // it already sees the new value.
        mPreferences.edit().putBoolean(key.name(), value).apply();
    }

    public void putBoolean(final String fileName, final String key, final boolean value) {
        mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public int getInt(final int defaultValue, final EnumSharedPreference key) {
        return mPreferences.getInt(key.name(), defaultValue);
    }

    public void putInt(final int value, final EnumSharedPreference key) {
        mPreferences.edit().putInt(key.name(), value).apply();
    }

    public String getString(final EnumSharedPreference key, final String defaultValue) {
        return mPreferences.getString(key.name(), defaultValue);
    }

    public void putString(final EnumSharedPreference key, final String value) {
        mPreferences.edit().putString(key.name(), value).apply();
    }

    public boolean contains(final EnumSharedPreference key) {
        return mPreferences.contains(key.name());
    }

    /**
     * SharedPreferences holds its listeners weakly, so the caller must keep its own reference or
     * the listener may stop being called.
     */
    public void registerChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
