/*
 * Shows the preferences from vdxx_settings and listens for changes from onCreate until onDestroy.
 * Any change, whatever its key, reapplies all three settings through applySettings. SetupService
 * calls the same method at start.
 */
package app.ralvoro.xxplayer.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.ralvoro.xxplayer.R;
import app.ralvoro.xxplayer.Vdxx_BaseActivity;

/**
 * The display settings, saved in the app's shared preferences and put into Vdxx_BaseActivity's
 * flags as soon as they change.
 */
public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.vdxx_settings);
		// Only changes made while this screen exists reach the flags here; at other times the
		// flags are set through applySettings calls such as SetupService's.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		applySettings(preferences);
	}

	/** Puts the saved settings into Vdxx_BaseActivity's flags. */
	public static void applySettings(SharedPreferences preferences) {
		Vdxx_BaseActivity.isPortraitMode = preferences.getBoolean("portrait_mode", false);
		Vdxx_BaseActivity.isSleepMode = preferences.getBoolean("sleep_mode", false);
		// grid_layout becomes sLayout 1, which gives two columns in MainVideos, or 0 for one
		// column. A missing key reads as false and gives 0.
		Vdxx_BaseActivity.sLayout = preferences.getBoolean("grid_layout", false) ? 1 : 0;
	}
}
