/*
 * Typed wrappers over one private SharedPreferences file named by PrefKeys.appShare. Each put
 * opens its own editor, writes one key and commits before returning. Each get reads the same file,
 * so a later get with the same key sees the value.
 */
package com.ralvivio.app.jobs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {
    private static final String prefsName = PrefKeys.appShare;

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        // commit() writes synchronously; its boolean success result is discarded.
        editor.commit();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0, so a stored 0 and an absent key look the same.
        return getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        // A missing key returns null, not an empty string.
        return getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // The caller picks the fallback; for example, getBoolean(ctx, PrefKeys.firstEnter, true)
        // returns true until something stores false under that key.
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
