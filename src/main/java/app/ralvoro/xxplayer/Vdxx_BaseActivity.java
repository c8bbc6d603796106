/*
 * Base activity that applies shared static display flags when created: it locks portrait when
 * isPortraitMode is set, keeps the screen on when isSleepMode is set, resizes for the soft
 * keyboard and hides the framework action bar. Subclasses call changePage to swap the fragment
 * shown in R.id.container.
 */
package app.ralvoro.xxplayer;

import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

public class Vdxx_BaseActivity extends FragmentActivity {
	/**
	 * These are process-wide volatile flags read only in onCreate, so a change affects only
	 * activities created afterwards.
	 */
	public static volatile boolean isPortraitMode;
	public static volatile boolean isBuiltInVideoViewer;
	public static volatile boolean isSleepMode;
	public static volatile boolean isSwitchNextVideo;
	
	public static volatile int sLayout;
	public static volatile int sSortOrder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		if (isPortraitMode) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		}
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		if (isSleepMode) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 	
		}

		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
		
	}

	protected void changePage(Fragment page) {
		if (page != null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, page).commit();
		}
	}

}
