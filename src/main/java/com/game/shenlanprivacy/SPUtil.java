/*
 * Keeps flags and numbers in one private preferences file. put picks the typed write from the
 * runtime type of the value, and get picks the typed read from the runtime type of the default.
 * Only Boolean and Long are handled.
 */
package com.game.shenlanprivacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences read and written by the type of the default or the value: Boolean or Long.
 */
public class SPUtil {

    private static final String FILE_NAME = "sp_shenlan_privacy";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Any other type, such as an Integer or null, matches neither branch, so nothing is
        // written, though apply still runs.
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get made right after already sees the value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default fixes the read type, so callers must pass 0L rather than 0. With any other
        // default the result is null.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
