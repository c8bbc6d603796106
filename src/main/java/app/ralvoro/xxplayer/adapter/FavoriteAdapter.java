/*
 * Binds track rows from a cursor to list or grid rows showing duration, publish date and a
 * thumbnail, and opens the menu activity for a row when its menu button is tapped. bindView stores
 * the row's cursor position in the menu button's tag. onClick reads that tag back, moves the
 * adapter's cursor there and hands it to MySql.initTrack, so the tag and the cursor's row order
 * must still agree when the tap arrives. The playlist name given at construction goes with every
 * menu request.
 */
package app.ralvoro.xxplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import app.ralvoro.xxplayer.R;
import app.ralvoro.xxplayer.Vdxx_BaseActivity;
import app.ralvoro.xxplayer.Vdxx_MenuActivitymain;
import app.ralvoro.xxplayer.app.MyApp;
import app.ralvoro.xxplayer.db.MySql;
import app.ralvoro.xxplayer.model.Track;
import app.ralvoro.xxplayer.utils.MyImageUtil;

public class FavoriteAdapter extends SimpleCursorAdapter implements View.OnClickListener {

	private LayoutInflater mInflater;
	private int row;
	private Context ctx;
	private String mPlaylistName;
	private boolean isGrid;
	private MyImageUtil mMyImageUtil;

	public FavoriteAdapter(FragmentActivity ctx, int layout, Cursor cursor, String[] from, int[] to, String playlistName) {
		super(ctx, layout, cursor, from, to, 0);
		this.row = layout;
		mPlaylistName = playlistName;
		this.ctx = ctx;
		mInflater = LayoutInflater.from(ctx);
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
		// Any nonzero layout mode in Vdxx_BaseActivity replaces the caller's layout with the grid
		// row. It is checked once, so a later mode change needs a new adapter.
		isGrid = Vdxx_BaseActivity.sLayout != 0;
		if (isGrid) {
			row = R.layout.vdxx_row_video_grid;
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return mInflater.inflate(row, null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The superclass first fills the views mapped by from and to; the lines below set the
		// rest.
		super.bindView(view, context, cursor);

		ImageView menuButton = (ImageView) view.findViewById(R.id.menuButton);
		TextView duration = (TextView) view.findViewById(R.id.time);
		TextView publishAt = (TextView) view.findViewById(R.id.titlePublishedAt);
		
		String stream = cursor.getString(cursor.getColumnIndex("stream"));
		String track_duration = cursor.getString(cursor.getColumnIndex("track_duration"));
		String publishedAt = cursor.getString(cursor.getColumnIndex("publishedAt"));

		menuButton.setTag(cursor.getPosition());
		menuButton.setOnClickListener(this);
		
		duration.setVisibility(View.VISIBLE);
		duration.setText(track_duration);

		ImageView thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
		// Clearing the bitmap first keeps a recycled row from holding on to the previous row's
		// image.
		thumbnail.setImageBitmap(null);
		mMyImageUtil.loadImageLocalVideo(stream, thumbnail);

		// Skipped when the chosen layout has no titlePublishedAt view.
		if (publishAt != null) {
			publishAt.setText(publishedAt);
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.menuButton) {
			Integer pos = (Integer) v.getTag();
			Cursor cursor = this.getCursor();
			cursor.moveToPosition(pos);
			Track track = MySql.initTrack(cursor);
			// The extras mark the track as a favorite and send the playlist name along to the menu
			// activity.
			ctx.startActivity(new Intent(ctx, Vdxx_MenuActivitymain.class).putExtra("EXTRA_TRACK", track)
					.putExtra("EXTRA_IS_FAVORITE", true).putExtra("EXTRA_PLAYLIST_NAME", mPlaylistName));
		}
	}

}
