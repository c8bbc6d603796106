/*
 * Shows one track's title and only the actions that fit where the track came from, then runs the
 * tapped action against the MySql lists and closes. Play is always shown. Add Favorite shows
 * unless the track is already a favorite, and remove-from-playlist shows only when it is.
 * Remove-from-Last-Watched depends on EXTRA_FROM_LAST_VIEW alone.
 */
package app.ralvoro.xxplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.ralvoro.xxplayer.db.MySql;
import app.ralvoro.xxplayer.model.Constant;
import app.ralvoro.xxplayer.model.Track;

/**
 * The actions on one track, started with EXTRA_TRACK, EXTRA_IS_FAVORITE and, from a playlist,
 * EXTRA_PLAYLIST_NAME or, from Last Watched, EXTRA_FROM_LAST_VIEW. It closes after one action.
 */
public class Vdxx_MenuActivitymain extends Vdxx_BaseActivity implements View.OnClickListener {

	private Track mTrack;
	private String mPlaylistName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vdxx_activity_menu);

		Intent intent = getIntent();
		mTrack = intent.getParcelableExtra("EXTRA_TRACK");
		boolean isFavorite = intent.getBooleanExtra("EXTRA_IS_FAVORITE", false);
		mPlaylistName = intent.getStringExtra("EXTRA_PLAYLIST_NAME");

		((TextView) findViewById(R.id.title)).setText(mTrack.getName());
		showAction(R.id.play, true);
		showAction(R.id.addFavorite, !isFavorite);
		showAction(R.id.removePlaylist, isFavorite);
		showAction(R.id.removeLastView, intent.getBooleanExtra("EXTRA_FROM_LAST_VIEW", false));
	}

	private void showAction(int id, boolean shown) {
		View action = findViewById(id);
		action.setVisibility(shown ? View.VISIBLE : View.GONE);
		// Every action gets the listener, hidden ones too; a GONE view can't be tapped, so only
		// shown actions reach onClick.
		action.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		MySql db = new MySql(this);
		switch (v.getId()) {
		case R.id.play:
			// Playing first records the track in Last Watched, where addTrack moves an earlier row
			// to the top. The system then picks a player for the media-store URI built from the
			// track id: id 1 gives EXTERNAL_CONTENT_URI/1.
			db.addTrack(MySql.LIST_LAST_VIEW, mTrack);
			startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(
					Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mTrack.getId()), "video/*"));
			break;
		case R.id.addFavorite:
			db.addTrack(Constant.PLAYLIST_FAVORITE, mTrack);
			break;
		case R.id.removePlaylist:
			db.removeTrack(mPlaylistName, mTrack.getId());
			break;
		case R.id.removeLastView:
			db.removeTrack(MySql.LIST_LAST_VIEW, mTrack.getId());
			break;
		}
		// The helper is opened for this one tap and closed before finish, whichever action ran.
		db.close();
		finish();
	}
}
