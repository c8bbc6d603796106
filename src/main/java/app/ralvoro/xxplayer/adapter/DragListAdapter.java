/*
 * Shows cursor rows in a drag-sortable list, each with a track name and an image, and keeps a
 * separate list of row ids in the order the user sees. The constructor fills that list from the
 * cursor's _id column in cursor order. drop lets the superclass handle the move first and then
 * applies the same move to the id list, so getDragModel hands callers the ids in their current
 * on-screen order.
 */
package app.ralvoro.xxplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ralvoro.xxplayer.R;
import app.ralvoro.xxplayer.app.MyApp;
import app.ralvoro.xxplayer.dragsortlist.SimpleDragSortCursorAdapter;
import app.ralvoro.xxplayer.utils.MyImageUtil;

import java.util.LinkedList;

public class DragListAdapter extends SimpleDragSortCursorAdapter {
	private static final String TAG = "DragListAdapter";

	private int mLayoutId;
	private Context ctx;
	protected LayoutInflater mInflater;
	/**
	 * Row _id values as strings; their indexes are the from and to positions that drop receives.
	 */
	final LinkedList<String> dragModels = new LinkedList<String>();
	private MyImageUtil mMyImageUtil;

	public DragListAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
		ctx = context;
		mInflater = LayoutInflater.from(context);
		mLayoutId = layout;
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();

		// Remember the row ids in their current order
		if (c.moveToFirst()) {
			do {
				dragModels.add(c.getString(c.getColumnIndex("_id")));
			} while (c.moveToNext());
		}

	}

	/**
	 * Returns the live list itself, so drops made later also show up in the list the caller holds.
	 */
	public LinkedList<String> getDragModel() {
		return dragModels;
	}

	@Override
	public void drop(int from, int to) {
		super.drop(from, to);
		Log.i("drop old", dragModels.toString());
		// Removing and then inserting shifts the rows in between: with ids [a, b, c, d], drop(0,
		// 2) removes a to give [b, c, d], then inserts it at 2 to give [b, c, a, d].
		String dragModel = dragModels.remove(from);
		dragModels.add(to, dragModel);
		Log.i("drop new", dragModels.toString());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only when a
		// row is first inflated.
		ViewHolder holder = null;
		if (convertView == null) {
			// Need to initialize the view
			convertView = mInflater.inflate(mLayoutId, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Cursor cursor = (Cursor) getItem(position);

		String track_name = cursor.getString(cursor.getColumnIndex("track_name"));
		// String concatenation turns a null column value into the text null.
		track_name = "" + track_name;
		String stream = cursor.getString(cursor.getColumnIndex("stream"));

		holder.title.setText(track_name);
		mMyImageUtil.loadImageLocalVideo("" + stream, holder.image);

		return convertView;
	}

	private static class ViewHolder {
		private TextView title;
		private ImageView image;
	}

}
