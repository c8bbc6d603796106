package app.ralvoro.xxplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import app.ralvoro.xxplayer.app.SettingsActivity;

/**
 * Started with the app: puts the saved settings into the display flags, then stops.
 */
public class SetupService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SettingsActivity.applySettings(PreferenceManager.getDefaultSharedPreferences(this));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
