/*
 * Fills the MainVideos grid with the Favorite rows from MySql through a FavoriteAdapter, which is
 * also given that playlist's name.
 */
package app.ralvoro.xxplayer.fragment;

import android.widget.ListAdapter;

import app.ralvoro.xxplayer.R;
import app.ralvoro.xxplayer.adapter.FavoriteAdapter;
import app.ralvoro.xxplayer.model.Constant;

/**
 * The Favorite playlist.
 */
public class MainFavorite extends MainPlaylist {

	@Override
	protected ListAdapter createAdapter() {
		return new FavoriteAdapter(getActivity(), R.layout.vdxx_row_video, mDb.getTracks(Constant.PLAYLIST_FAVORITE),
				FROM, TO, Constant.PLAYLIST_FAVORITE);
	}
}
