/*
 * Keeps the running Application in a static field from onCreate on and gives out one shared
 * MyImageUtil, so all frame decoding goes through its one thread.
 */
package app.ralvoro.xxplayer.app;

import android.app.Application;

import app.ralvoro.xxplayer.utils.MyImageUtil;

public class MyApp extends Application {

	private static MyApp sInstance;
	private MyImageUtil mMyImageUtil;

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		mMyImageUtil = new MyImageUtil();
	}

	public static MyApp getInstance() {
		return sInstance;
	}

	public MyImageUtil getMyImageUtil() {
		return mMyImageUtil;
	}
}
