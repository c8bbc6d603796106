/*
 * Drives the Folder and Search pages of the main activity against the shared sample videos plus
 * one extra video, beach. The folder test follows a folder click into Vdxx_CategoryActivity and
 * checks its grid and back button. The search test types queries, counts matches, then follows a
 * result into the track menu intent.
 */
package app.ralvoro.xxplayer;

import static app.ralvoro.xxplayer.MainActivityTest.page;
import static app.ralvoro.xxplayer.MainActivityTest.pick;
import static app.ralvoro.xxplayer.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.ralvoro.xxplayer.model.Track;

/** The Folder and Search pages, from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Before
	public void setUp() {
		MainActivityTest.addVideos();
		// 1700136000 falls on 16/11/2023 in UTC, so beach is newer than holiday in the same Movies
		// folder.
		StartApp.addVideo(new File("/videos/Movies/beach.mp4"), 1700136000);
	}

	@Test
	public void folderListsEachFolderOnceAndOpensItsVideos() {
		Vdxx_MainActivity activity = start().get();
		pick(activity, 1);
		ListView folders = (ListView) page(activity);
		// beach shares the Movies folder with holiday, so there are still only two folder rows.
		assertEquals(2, folders.getCount());
		assertEquals("Camera", folders.getItemAtPosition(0));
		folders.performItemClick(folders.getChildAt(1), 1, 1);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		Vdxx_CategoryActivity category = Robolectric.buildActivity(Vdxx_CategoryActivity.class, intent).setup().get();
		// Runs posted main-thread work so the category views are filled before they are read.
		ShadowLooper.idleMainLooper();
		assertEquals("Movies", ((TextView) category.findViewById(R.id.title)).getText().toString());
		ViewGroup grid = (ViewGroup) ((ViewGroup) category.findViewById(R.id.main)).getChildAt(0);
		assertEquals(2, grid.getChildCount());
		// The newest video comes first: beach (16/11) above holiday (14/11).
		assertEquals("beach | Duratation: 00:00 | Date: 16/11/2023 | ", StartApp.texts(grid.getChildAt(0)));
		assertEquals("holiday | Duratation: 00:00 | Date: 14/11/2023 | ", StartApp.texts(grid.getChildAt(1)));
		category.findViewById(R.id.titleImage).performClick();
		// The title image acts as a back button.
		assertTrue(category.isFinishing());
	}

	@Test
	public void searchListsTitlesThatContainTheTextAndOpensTheMenu() {
		Vdxx_MainActivity activity = start().get();
		pick(activity, 4);
		EditText text = (EditText) page(activity).getChildAt(0);
		ListView list = (ListView) page(activity).getChildAt(1);
		text.setText("day");
		// "day" matches both holiday and birthday.
		assertEquals(2, list.getCount());
		text.setText("");
		// Empty text shows no rows rather than every video.
		assertEquals(0, list.getCount());
		text.setText("BEA");
		// Upper-case "BEA" still finds beach, so matching ignores case.
		assertEquals(1, list.getCount());
		assertEquals("beach | ", StartApp.texts(list.getAdapter().getView(0, null, list)));

		list.performItemClick(null, 0, 0);
		Intent menu = shadowOf(activity).getNextStartedActivity();
		assertEquals(Vdxx_MenuActivitymain.class.getName(), menu.getComponent().getClassName());
		assertEquals("/videos/Movies/beach.mp4", ((Track) menu.getParcelableExtra("EXTRA_TRACK")).getPath());
		// The default is true, so this passes only if the extra is present and false.
		assertFalse(menu.getBooleanExtra("EXTRA_IS_FAVORITE", true));
	}
}
