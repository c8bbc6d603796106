/*
 * Robolectric tests for two adapters: DragListAdapter over a three-row MatrixCursor, and
 * SpinnerAdapter over two strings. The first checks that after a drop, every view, item and id
 * follows the new order. The second checks that both the closed view and the drop-down view show
 * each item's string.
 */
package app.ralvoro.xxplayer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ralvoro.xxplayer.adapter.DragListAdapter;
import app.ralvoro.xxplayer.adapter.SpinnerAdapter;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The parent that getView inflates rows against.
	 */
	private final FrameLayout parent = new FrameLayout(context);

	@Test
	public void dragListAdapterShowsAndReturnsRowsInTheDroppedOrder() {
		MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "track_name", "stream" });
		cursor.addRow(new Object[] { 1, "a", "/a.mp4" });
		cursor.addRow(new Object[] { 2, "b", "/b.mp4" });
		cursor.addRow(new Object[] { 3, "c", "/c.mp4" });
		DragListAdapter adapter = new DragListAdapter(context, R.layout.vdxx_row_drag, cursor, new String[0], new int[0], 0);
		// Moving row 0 to the end turns the shown order a, b, c into b, c, a, so ids 1, 2, 3
		// become 2, 3, 1.
		adapter.drop(0, 2);

		String shown = "", items = "", ids = "";
		for (int i = 0; i < 3; i++) {
			shown += ((TextView) adapter.getView(i, null, parent).findViewById(R.id.title)).getText();
			// Column 1 of the cursor is track_name, so each item must be the cursor moved to the
			// row shown at i.
			items += ((Cursor) adapter.getItem(i)).getString(1);
			ids += adapter.getItemId(i);
		}
		assertEquals("bca bca 231", shown + " " + items + " " + ids);
		// The drag model prints as [2, 3, 1], the same sequence as the shown ids.
		assertEquals("[2, 3, 1]", adapter.getDragModel().toString());
	}

	@Test
	public void spinnerAdapterShowsEachStringClosedAndDroppedDown() {
		SpinnerAdapter adapter = new SpinnerAdapter(context, new String[] { "Name", "Date" }, SpinnerAdapter.PageType.VIDEOS);
		for (int i = 0; i < 2; i++) {
			assertEquals(adapter.getItem(i), ((TextView) adapter.getView(i, null, parent).findViewById(R.id.text)).getText());
			assertEquals(adapter.getItem(i), ((TextView) adapter.getDropDownView(i, null, parent).findViewById(R.id.text)).getText());
		}
	}
}
