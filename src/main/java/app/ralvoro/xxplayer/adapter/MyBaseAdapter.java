/*
 * Base array adapter for Track items that collects the inflater, the application object and its
 * shared image helper for subclasses to use.
 */
package app.ralvoro.xxplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import app.ralvoro.xxplayer.Vdxx_BaseActivity;
import app.ralvoro.xxplayer.app.MyApp;
import app.ralvoro.xxplayer.model.Track;
import app.ralvoro.xxplayer.utils.MyImageUtil;

import java.util.ArrayList;

public class MyBaseAdapter extends ArrayAdapter<Track> {
	
	protected static final String TAG = "MyBaseAdapter";
	
	protected Vdxx_BaseActivity ctx;
	protected LayoutInflater mInflater;
	protected MyApp app;
	protected MyImageUtil mImageUtil;

	public MyBaseAdapter(Context context) {
		super(context, 0);
		// The cast requires a Vdxx_BaseActivity context; any other Context throws
		// ClassCastException during construction.
		ctx = (Vdxx_BaseActivity) context;
		mInflater = LayoutInflater.from(context);
		app = MyApp.getInstance();
		mImageUtil = app.getMyImageUtil();
	}

	public MyBaseAdapter(Context context, ArrayList<Track> items) {
		// With resource 0, ArrayAdapter has no usable row layout, so rows must come from a
		// subclass's getView.
		super(context, 0, items);
		ctx = (Vdxx_BaseActivity) context;
		mInflater = LayoutInflater.from(context);
		app = MyApp.getInstance();
		mImageUtil = app.getMyImageUtil();
	}

}
