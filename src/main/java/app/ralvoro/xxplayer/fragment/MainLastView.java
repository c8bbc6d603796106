/*
 * Fills the MainVideos grid with MySql's Last Watched rows through a LastViewAdapter. The order
 * comes from getTracks, which sorts by _id descending.
 */
package app.ralvoro.xxplayer.fragment;

import android.widget.ListAdapter;

import app.ralvoro.xxplayer.R;
import app.ralvoro.xxplayer.adapter.LastViewAdapter;
import app.ralvoro.xxplayer.db.MySql;

/**
 * Last Watched, newest first.
 */
public class MainLastView extends MainPlaylist {

	@Override
	protected ListAdapter createAdapter() {
		return new LastViewAdapter(getActivity(), R.layout.vdxx_row_video, mDb.getTracks(MySql.LIST_LAST_VIEW), FROM, TO);
	}
}
