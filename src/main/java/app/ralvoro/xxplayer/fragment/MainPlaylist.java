package app.ralvoro.xxplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ralvoro.xxplayer.R;
import app.ralvoro.xxplayer.db.MySql;

/**
 * Base of the pages that list rows of MySql, laid out as MainVideos lays out its rows. The title
 * is bound from track_name by SimpleCursorAdapter.
 */
public abstract class MainPlaylist extends MainVideos {

	static final String[] FROM = { "track_name" };
	static final int[] TO = { R.id.title };

	protected MySql mDb;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mDb = new MySql(getActivity());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mDb.close();
	}
}
