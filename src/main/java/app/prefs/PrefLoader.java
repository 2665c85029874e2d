package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Settings kept as decimal strings in the default SharedPreferences, the store SettingsActivity
 * reads "drive_account" from. A missing value loads as 0.
 */
public class PrefLoader {

    public static void saveString(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static int loadInt(String key, Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(key, "0"));
    }
}
