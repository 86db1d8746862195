/*
 * Thin static wrappers over the default SharedPreferences, with one read and one write per value
 * type plus a remove. Every call fetches the preferences from PreferenceManager again, so callers
 * keep no preferences object between calls.
 */
package biz.garvivo.android.modelclock018;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's default preferences, so an Activity, the application context and a
 * service all read and write the same values.
 */
public class SharedPreference {

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Reads return defValue when the key is absent, which callers and tests use to detect an unset
	 * setting, for example -1.
	 */
	public static int read(Context context, String key, int defValue) {
		return getPreferences(context).getInt(key, defValue);
	}

	public static String read(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static boolean read(Context context, String key, boolean defValue) {
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void write(Context context, String key, int value) {
		// commit() writes before returning, so a read straight after, from any component, sees the
		// value.
		getPreferences(context).edit().putInt(key, value).commit();
	}

	public static void write(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static void write(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static void remove(Context context, String key) {
		getPreferences(context).edit().remove(key).commit();
	}
}
