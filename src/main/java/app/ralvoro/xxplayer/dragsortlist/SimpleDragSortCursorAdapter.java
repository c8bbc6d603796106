package app.ralvoro.xxplayer.dragsortlist;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

import java.util.ArrayList;

/**
 * A SimpleCursorAdapter whose rows can be put in a new order with drop(from, to). getItem,
 * getItemId and getView take positions in that order.
 */
public class SimpleDragSortCursorAdapter extends SimpleCursorAdapter {

	/** The cursor position of each shown position. */
	private final ArrayList<Integer> mOrder = new ArrayList<Integer>();

	public SimpleDragSortCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
		for (int i = 0; c != null && i < c.getCount(); i++) {
			mOrder.add(i);
		}
	}

	/** Moves the row shown at from to the position to. */
	public void drop(int from, int to) {
		mOrder.add(to, mOrder.remove(from));
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return super.getItem(mOrder.get(position));
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(mOrder.get(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return super.getView(mOrder.get(position), convertView, parent);
	}
}
