/*
 * Robolectric tests of the main screen with two videos added to a fake media store. They cover the
 * first page and its banner, each drawer page and its title, the back key with the drawer open,
 * and a row's menu button. The helpers start the activity and run the looper, tap drawer items,
 * and find the shown page and its rows. Each test starts from setUp's freshly registered provider
 * and videos.
 */
package app.ralvoro.xxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.ralvoro.xxplayer.app.SettingsActivity;
import app.ralvoro.xxplayer.fragment.MainCategories;
import app.ralvoro.xxplayer.fragment.MainFavorite;
import app.ralvoro.xxplayer.fragment.MainLastView;
import app.ralvoro.xxplayer.fragment.MainSearch;
import app.ralvoro.xxplayer.fragment.MainVideos;
import app.ralvoro.xxplayer.model.Constant;
import app.ralvoro.xxplayer.model.Track;
import com.google.android.gms.ads.AdView;
import mediastore.MediaProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		addVideos();
	}

	static void addVideos() {
		// Registers MediaProvider under the authority "media", so the app's media-store queries
		// reach it.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// The numbers are DATE_ADDED in seconds: 1699963200 is 14/11/2023 and 1700049600 is one
		// day later, 15/11/2023, so birthday sorts first.
		StartApp.addVideo(new File("/videos/Movies/holiday.mp4"), 1699963200);
		StartApp.addVideo(new File("/videos/Camera/birthday.mkv"), 1700049600);
	}

	/** Starts the main screen and lets the ads' posted no-fill answers run. */
	static ActivityController<Vdxx_MainActivity> start() {
		ActivityController<Vdxx_MainActivity> controller = Robolectric.buildActivity(Vdxx_MainActivity.class).setup();
		ShadowLooper.idleMainLooper();
		return controller;
	}

	/** Taps a drawer item, as a person would, and lets the page switch run. */
	static void pick(Vdxx_MainActivity activity, int position) {
		ListView drawer = (ListView) activity.getFragmentManager().findFragmentById(R.id.fragment_drawer).getView();
		// performItemClick needs the row's view. The position doubles as the id because
		// ArrayAdapter's ids are the positions.
		drawer.performItemClick(drawer.getChildAt(position), position, position);
		ShadowLooper.idleMainLooper();
	}

	/** The page shown in R.id.container. */
	static ViewGroup page(Vdxx_MainActivity activity) {
		// Child 0 of the container is the shown fragment's root view: the grid, list or search
		// layout.
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
	}

	static ViewGroup row(Vdxx_MainActivity activity, int position) {
		// Only rows that have been laid out exist as children, so this reaches on-screen rows
		// only.
		return (ViewGroup) page(activity).getChildAt(position);
	}

	@Test
	public void startShowsAllVideoNewestFirstWithBanner() {
		Vdxx_MainActivity activity = start().get();
		// The expected text is what StartApp.screen builds from the toolbar title and each row,
		// with birthday first as the newer video.
		assertEquals("Title: All Video\nbirthday | Duratation: 00:00 | Date: 15/11/2023 | "
				+ "\nholiday | Duratation: 00:00 | Date: 14/11/2023 | ", StartApp.screen(activity));
		assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void drawerShowsEachPageUnderItsTitleAndSavesThePosition() {
		Vdxx_MainActivity activity = start().get();
		Class<?>[] pages = { MainVideos.class, MainCategories.class, MainLastView.class, MainFavorite.class, MainSearch.class };
		String[] titles = { "All Video", "Folder", "Last Watched", "Favorite", "Search" };
		// Going from 4 down to 0 makes every pick switch away from the current page, and the loop
		// ends back on All Video.
		for (int position : new int[] { 4, 3, 2, 1, 0 }) {
			pick(activity, position);
			assertEquals(pages[position], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
			assertEquals(titles[position], ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle());
			assertEquals(position, PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constant.PREF_LAST_OPEN_PAGE, -1));
		}
		// Position 5 opens SettingsActivity instead of swapping a page, yet 5 is still saved as
		// the last page.
		pick(activity, 5);
		assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constant.PREF_LAST_OPEN_PAGE, -1));
	}

	@Test
	public void backClosesAnOpenDrawerBeforeLeaving() {
		Vdxx_MainActivity activity = start().get();
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer);
		// Opened without animation, so the drawer is fully open at once.
		drawer.openDrawer(GravityCompat.START, false);
		activity.onBackPressed();
		// Closing animates, so the clock is advanced a second and computeScroll is run to let the
		// slide finish before the check.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		drawer.computeScroll();
		ShadowLooper.idleMainLooper();
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertFalse(activity.isFinishing());
		// With the drawer closed, back now finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rowMenuOpensTheTrackMenuWithThatVideo() {
		Vdxx_MainActivity activity = start().get();
		// Row 1 is holiday, the older of the two videos, because the rows run newest first.
		row(activity, 1).findViewById(R.id.menuButton).performClick();
		Intent menu = shadowOf(activity).getNextStartedActivity();
		assertEquals(Vdxx_MenuActivitymain.class.getName(), menu.getComponent().getClassName());
		Track track = menu.getParcelableExtra("EXTRA_TRACK");
		assertEquals("holiday", track.getName());
		assertEquals("/videos/Movies/holiday.mp4", track.getPath());
		// The id is the media-store _id, which is "1" for holiday here.
		assertEquals("1", track.getId());
		assertFalse(menu.getBooleanExtra("EXTRA_IS_FAVORITE", true));
	}
}
