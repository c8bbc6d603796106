/*
 * Shows video rows from a cursor that has MediaStore title and data columns; each row is a title
 * plus an image loaded from the file path. Normal rows, through bindView, and drop-down rows both
 * use the same private fill helper, so the two look the same.
 */
package app.ralvoro.xxplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import app.ralvoro.xxplayer.R;
import app.ralvoro.xxplayer.app.MyApp;
import app.ralvoro.xxplayer.utils.MyImageUtil;

public class SearchCursorAdapter extends SimpleCursorAdapter {

	protected Context ctx;
	/**
	 * One fixed row layout, passed to the superclass and used for every view this adapter
	 * inflates.
	 */
	private static int sLayout = R.layout.vdxx_row_search_video;
	protected LayoutInflater mInflater;
	private final MyImageUtil mMyImageUtil;

	public SearchCursorAdapter(Context ctx, Cursor c, String[] from, int[] to) {
		super(ctx, sLayout, c, from, to, 0);

		this.ctx = ctx;
		mInflater = LayoutInflater.from(ctx);
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return mInflater.inflate(sLayout, null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		super.bindView(view, context, cursor);
		getView(view, cursor);
	}

	/**
	 * Works on any view built from sLayout and a cursor already placed on the wanted row; it never
	 * moves the cursor itself.
	 */
	private View getView(View view, Cursor cursor) {

		TextView title = (TextView) view.findViewById(R.id.title);
		ImageView thumbnail = (ImageView) view.findViewById(R.id.thumbnail);

		String _title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
		String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
	
		title.setText(_title);

		thumbnail.setImageBitmap(null);
		mMyImageUtil.loadImageLocalVideo(path, thumbnail);
		
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Drop-down rows are inflated fresh on every call, and convertView is never reused.
		View view = mInflater.inflate(sLayout, parent, false);
		Cursor cursor = (Cursor) getItem(position);
		return getView(view, cursor);
	}
}
