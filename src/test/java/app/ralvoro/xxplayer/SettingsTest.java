/*
 * Checks that settings reach screens through static flags on Vdxx_BaseActivity. A settings click
 * sets the layout flag before the main activity is created. SetupService copies saved preferences
 * into the portrait and sleep flags and then stops itself. Screens created afterwards must then
 * show portrait orientation and keep-screen-on.
 */
package app.ralvoro.xxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.ralvoro.xxplayer.app.SettingsActivity;
import app.ralvoro.xxplayer.model.Track;
import app.ralvoro.xxplayer.service.SetupService;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * These flags are static and outlive each test in the same JVM, so they are reset here.
	 */
	@After
	public void resetFlags() {
		Vdxx_BaseActivity.isPortraitMode = false;
		Vdxx_BaseActivity.isSleepMode = false;
		Vdxx_BaseActivity.sLayout = 0;
	}

	@Test
	public void gridLayoutMakesTheNextPageTwoColumnsOfGridRows() {
		MainActivityTest.addVideos();
		ListView settings = Robolectric.buildActivity(SettingsActivity.class).setup().get().getListView();
		// Settings row 2 switches sLayout to 1, the grid layout.
		settings.performItemClick(settings.getAdapter().getView(2, null, settings), 2, 2);
		assertEquals(1, Vdxx_BaseActivity.sLayout);

		// The main activity is created only after the flag changes, so it picks up the grid.
		Vdxx_MainActivity activity = MainActivityTest.start().get();
		MainActivityTest.pick(activity, 0);
		assertEquals(2, ((GridView) MainActivityTest.page(activity)).getNumColumns());
		// In grid mode each row stacks its views vertically.
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) MainActivityTest.row(activity, 0)).getOrientation());
	}

	@Test
	public void setupServiceAppliesSavedSettingsToScreensCreatedAfterwards() {
		// commit writes synchronously, so the service sees both values when it starts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("portrait_mode", true).putBoolean("sleep_mode", true).commit();
		ServiceController<SetupService> service = Robolectric.buildService(SetupService.class).create().startCommand(0, 1);
		// The service applies the settings and then stops itself.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());

		// The category screen needs a track extra with an id to open.
		Track folder = new Track();
		folder.setId("1");
		Activity category = Robolectric.buildActivity(Vdxx_CategoryActivity.class,
				new Intent().putExtra("EXTRA_TRACK", folder)).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, category.getRequestedOrientation());
		// The category screen and the main screen, both created after the service ran, must keep
		// the screen on.
		for (Activity screen : new Activity[] { category, MainActivityTest.start().get() }) {
			assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		}
	}
}
