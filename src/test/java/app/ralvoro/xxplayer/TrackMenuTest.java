/*
 * Drives the track menu as it is opened from rows on the main activity's pages, and checks the
 * favorites and last-watched lists it edits. tap opens a row's menu, clicks an action and waits
 * for the menu to finish. It then pauses and resumes the main activity so the page reloads before
 * the next check. The last test stores a Track through MySql and reads it back directly.
 */
package app.ralvoro.xxplayer;

import static app.ralvoro.xxplayer.MainActivityTest.page;
import static app.ralvoro.xxplayer.MainActivityTest.pick;
import static app.ralvoro.xxplayer.MainActivityTest.row;
import static app.ralvoro.xxplayer.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.ralvoro.xxplayer.db.MySql;
import app.ralvoro.xxplayer.model.Track;

/** The track menu as the row menus of the real pages open it, and the database behind it. */
@RunWith(RobolectricTestRunner.class)
public class TrackMenuTest {

	/**
	 * Kept as a controller so tap can pause and resume the same main activity.
	 */
	private ActivityController<Vdxx_MainActivity> main;

	@Before
	public void setUp() {
		MainActivityTest.addVideos();
		main = start();
	}

	/** Opens the track menu from the row menu at position and taps the action. */
	private Vdxx_MenuActivitymain tap(int position, int action) {
		// The menu button starts the menu activity; the next line captures that intent and builds
		// the menu from it.
		row(main.get(), position).findViewById(R.id.menuButton).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		Vdxx_MenuActivitymain menu = Robolectric.buildActivity(Vdxx_MenuActivitymain.class, intent).setup().get();
		// The action must be visible on this menu before it is clicked.
		assertEquals(View.VISIBLE, menu.findViewById(action).getVisibility());
		menu.findViewById(action).performClick();
		assertTrue(menu.isFinishing());
		// Pausing and resuming makes the page reload the changed list, and idling runs the posted
		// reload.
		main.pause().resume();
		ShadowLooper.idleMainLooper();
		return menu;
	}

	@Test
	public void favoriteIsAddedFromAllVideoAndRemovedFromItsPage() {
		// Row 1 of the first page is holiday, which the favorites check below confirms.
		tap(1, R.id.addFavorite);
		pick(main.get(), 3);
		assertEquals(1, page(main.get()).getChildCount());
		assertEquals("holiday | 00:00 | 14/11/2023 | ", StartApp.texts(row(main.get(), 0)));

		// A menu opened from the favorites page hides addFavorite and shows removePlaylist.
		Vdxx_MenuActivitymain menu = tap(0, R.id.removePlaylist);
		assertEquals(View.GONE, menu.findViewById(R.id.addFavorite).getVisibility());
		assertEquals(0, page(main.get()).getChildCount());
	}

	@Test
	public void playOpensTheViewerAndListsTheVideoOnceNewestFirstInLastWatched() {
		Intent view = shadowOf(tap(1, R.id.play)).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The view intent carries a media content URI built from the video's row id, here 1.
		assertEquals("content://media/external/video/media/1", view.getDataString());
		assertEquals("video/*", view.getType());
		tap(0, R.id.play);
		// Plays holiday, then birthday, then holiday again.
		tap(1, R.id.play);

		pick(main.get(), 2);
		// holiday was played twice but is listed once, and the most recent play is on top.
		assertEquals(2, page(main.get()).getChildCount());
		assertEquals("holiday | 00:00 | 14/11/2023 | ", StartApp.texts(row(main.get(), 0)));
		Intent again = shadowOf(tap(0, R.id.play)).getNextStartedActivity();
		assertEquals("content://media/external/video/media/1", again.getDataString());

		tap(0, R.id.removeLastView);
		assertEquals(1, page(main.get()).getChildCount());
		// Removing holiday leaves birthday alone on the page.
		assertEquals("birthday | 00:00 | 15/11/2023 | ", StartApp.texts(row(main.get(), 0)));
	}

	@Test
	public void initTrackReadsBackEachStoredColumn() {
		Track track = new Track();
		track.setId("7");
		track.setTitle("holiday");
		track.setPath("/videos/holiday.mp4");
		track.setType("xxvid");
		track.setDuration("02:05");
		track.setPublishedAt("14/11/2023");
		MySql db = new MySql(RuntimeEnvironment.getApplication());
		db.addTrack("list", track);
		Cursor cursor = db.getTracks("list");
		// initTrack reads the cursor's current row, so the cursor must first be moved to that row.
		cursor.moveToFirst();
		Track read = MySql.initTrack(cursor);
		cursor.close();
		db.close();
		// The title given to setTitle comes back through getName.
		assertEquals("7 holiday /videos/holiday.mp4 xxvid 02:05 14/11/2023", read.getId() + " " + read.getName() + " "
				+ read.getPath() + " " + read.getType() + " " + read.getDuration() + " " + read.getPublishedAt());
	}
}
