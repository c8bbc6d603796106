/*
 * Binds track rows from a cursor to list or grid rows showing duration, publish date and a
 * thumbnail, and starts the menu activity for the row whose menu button is tapped. Each bound menu
 * button carries its cursor position as a tag. onClick moves the adapter's cursor to that position
 * and passes it to MySql.initTrack, so the cursor must keep the same row order between binding and
 * the tap. The request tells the menu activity that the track came from this list and is not a
 * favorite.
 */
package app.ralvoro.xxplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public class LastViewAdapter extends SimpleCursorAdapter implements View.OnClickListener {

	private LayoutInflater mInflater;
	private int row;
	private Context ctx;
	private boolean isGrid;
	private MyImageUtil mMyImageUtil;

	public LastViewAdapter(FragmentActivity ctx, int layout, Cursor cursor, String[] from, int[] to) {
		super(ctx, layout, cursor, from, to, 0);
		this.row = layout;
		this.ctx = ctx;
		mInflater = LayoutInflater.from(ctx);
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
		// Grid mode is decided once, from the static Vdxx_BaseActivity.sLayout; any nonzero value
		// picks the grid row and ignores the layout argument.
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
		super.bindView(view, context, cursor);

		// The cast needs the layout's menuButton to be an ImageButton, or binding throws
		// ClassCastException.
		ImageButton menuButton = (ImageButton) view.findViewById(R.id.menuButton);
		TextView published = (TextView) view.findViewById(R.id.titlePublishedAt);
		TextView duration = (TextView) view.findViewById(R.id.time);

		String publishedAt = cursor.getString(cursor.getColumnIndex("publishedAt"));
		String stream = cursor.getString(cursor.getColumnIndex("stream"));
		String track_duration = cursor.getString(cursor.getColumnIndex("track_duration"));

		menuButton.setTag(cursor.getPosition());
		menuButton.setOnClickListener(this);
		
		// Visibility is set on every bind because recycled row views keep the state from their
		// previous use.
		menuButton.setVisibility(View.VISIBLE);
		duration.setVisibility(View.VISIBLE);
		duration.setText(track_duration);

		ImageView thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
		thumbnail.setImageBitmap(null);
		mMyImageUtil.loadImageLocalVideo(stream, thumbnail);
		
		// Skipped when the chosen layout has no titlePublishedAt view.
		if (published != null) {
			published.setText(publishedAt);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.menuButton) {
			Integer pos = (Integer) v.getTag();
			Cursor cursor = this.getCursor();
			cursor.moveToPosition(pos);
			Track track = MySql.initTrack(cursor);
			// Unlike the favorites list, no playlist name is sent; EXTRA_FROM_LAST_VIEW marks
			// where the track came from.
			ctx.startActivity(new Intent(ctx, Vdxx_MenuActivitymain.class).putExtra("EXTRA_TRACK", track)
					.putExtra("EXTRA_IS_FAVORITE", false).putExtra("EXTRA_FROM_LAST_VIEW", true));	
		}
	}

}
