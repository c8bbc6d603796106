package app.ralvoro.xxplayer.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

	/** Saves value under key in the app's default shared preferences. */
	public static void putGlobalPrefInt(Context context, String key, int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
	}

	/** 125 gives "02:05"; an hour or more gives "01:00:00". */
	public static String secondsToString(long seconds) {
		long hours = seconds / 3600;
		if (hours > 0) {
			return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
		}
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/** A MediaStore DATE_ADDED, in seconds since 1970, as a date such as "31/12/2024". */
	public static String convertDateToString(long seconds) {
		return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(seconds * 1000));
	}
}
