/*
 * Binds MediaStore video rows to list or grid rows showing title, duration, date and a thumbnail,
 * and opens the menu activity when a row's menu button is tapped. If an interstitial is loaded,
 * the tap shows it instead, and the menu opens from onAdClosed. Otherwise the menu opens at once.
 * The tapped view is kept in admobV so the close callback can find the row again, and both paths
 * rebuild the Track from the cursor position in the button's tag.
 */
package app.ralvoro.xxplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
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
import app.ralvoro.xxplayer.Vdxx_const;
import app.ralvoro.xxplayer.app.MyApp;
import app.ralvoro.xxplayer.model.Track;
import app.ralvoro.xxplayer.utils.MyImageUtil;
import app.ralvoro.xxplayer.utils.MyUtils;

import com.example.heliinteradlib.HeliAdDialog;
import com.example.heliinteradlib.HeliInitAd;
import com.example.heliinteradlib.InterItems;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class VideoAdapter extends SimpleCursorAdapter implements View.OnClickListener {

	protected LayoutInflater mInflater;
	private boolean isGrid;
	private FragmentActivity ctx;
	private int row;
	private MyImageUtil mMyImageUtil;
	/**
	 * The last tapped view; onAdClosed reads its id and tag to open the menu for the row that led
	 * to the ad.
	 */
	View admobV;

	HeliInitAd hAd;
	private boolean isAdLoaded;
	private HeliAdDialog hAdDialog;
	/**
	 * Replaced on every newView call, so onClick uses whichever instance the latest newView
	 * created.
	 */
	private InterstitialAd mInterstitialAd;

	/**
	 * Loads the next interstitial into the current mInterstitialAd; it runs after setup and after
	 * each close, so an ad can be ready for the next tap.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {
		admobV = v;
		// A loaded ad takes the tap, and the menu then opens from onAdClosed instead of here.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			if (v.getId() == R.id.menuButton) {
				Integer pos = (Integer) v.getTag();
				Cursor cursor = this.getCursor();
				cursor.moveToPosition(pos);
				String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
				String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
				String _data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
				long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
				long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
				String bucket_id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
				String bucket_display_name = cursor.getString(cursor
						.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));

				Track track = new Track();

				track.setId(id);
				track.setChannelTitle(bucket_display_name);
				track.setChannelId(bucket_id);
				// MediaStore durations are in milliseconds, so 125000 becomes 125 seconds before
				// it is formatted.
				track.setDuration(MyUtils.secondsToString(duration / 1000));
				track.setPath(_data);
				track.setType("xxvid");
				track.setPublishedAt(MyUtils.convertDateToString(date));
				track.setTitle(title);

				ctx.startActivity(new Intent(ctx, Vdxx_MenuActivitymain.class).putExtra("EXTRA_TRACK", track)
						.putExtra("EXTRA_IS_FAVORITE", false));

			}
		}
	}

	public VideoAdapter(FragmentActivity ctx, int layout, Cursor cursor, String[] from, int[] to) {
		super(ctx, layout, cursor, from, to, 0);
		row = layout;
		isGrid = Vdxx_BaseActivity.sLayout != 0;
		if (isGrid) {
			row = R.layout.vdxx_row_video_grid;
		}

		this.ctx = ctx;
		mInflater = LayoutInflater.from(ctx);

		mMyImageUtil = MyApp.getInstance().getMyImageUtil();

	}

	@Override
	public View newView(final Context context, Cursor cursor, ViewGroup parent) {

		// Each inflated row creates a new InterstitialAd that replaces the one the click handler
		// uses. Without the flag it gets no ad unit and no load request, so isLoaded stays false
		// and taps open the menu directly.
		mInterstitialAd = new InterstitialAd(ctx);
		if (Vdxx_const.isActive_adMob) {
			mInterstitialAd.setAdUnitId(ctx.getString(R.string.admob_interstitial));

			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
				}

				// hAd is the object created by the most recent bindView; its listener shows the
				// in-house dialog once a nonempty list arrives.
				@Override
				public void onAdFailedToLoad(int errorCode) {
					// Fall back to the in-house interstitial
					hAd.HeliLoadAd(context, "app.ralvoro.xxplayer");
				}

				@Override
				public void onAdClosed() {
					// admobV is set in onClick before any show call, so here it is the view whose
					// tap showed the ad.
					if (admobV.getId() == R.id.menuButton) {
						Integer pos = (Integer) admobV.getTag();
						Cursor cursor = VideoAdapter.this.getCursor();
						cursor.moveToPosition(pos);
						String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
						String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
						String _data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
						long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
						long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
						String bucket_id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
						String bucket_display_name = cursor.getString(cursor
								.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));

						Track track = new Track();

						track.setId(id);
						track.setChannelTitle(bucket_display_name);
						track.setChannelId(bucket_id);
						track.setDuration(MyUtils.secondsToString(duration / 1000));
						track.setPath(_data);
						track.setType("maxvideo");
						track.setPublishedAt(MyUtils.convertDateToString(date));
						track.setTitle(title);

						ctx.startActivity(new Intent(ctx, Vdxx_MenuActivitymain.class).putExtra("EXTRA_TRACK",
								track).putExtra("EXTRA_IS_FAVORITE", false));

					}
					// Runs whether or not the closed ad came from a menu tap, so the next
					// interstitial always starts loading.
					requestNewInterstitial();
				}
			});

			// Starts loading for the new instance only after its listener is in place.
			requestNewInterstitial();
		}
		return mInflater.inflate(row, null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		super.bindView(view, context, cursor);

		ImageView menu = (ImageView) view.findViewById(R.id.menuButton);
		TextView titleTextView = (TextView) view.findViewById(R.id.title);
		TextView published = (TextView) view.findViewById(R.id.titlePublishedAt);
		TextView duration = (TextView) view.findViewById(R.id.time);

		// bindView runs for every row shown, so these in-house ad objects are rebuilt each time,
		// and hAd always holds the one from the latest bound row.
		isAdLoaded = false;
		hAd = new HeliInitAd(context);
		hAdDialog = new HeliAdDialog(context);

		if (Vdxx_const.isActive_adMob) {
			hAd.setHeliInterAdListener(new HeliInitAd.HeliInterAdListener() {
				@Override
				public void onInterAdLoaded(ArrayList<InterItems> arrayList) {
					// The in-house dialog is shown only when the loaded list has at least one
					// item.
					if (!arrayList.isEmpty()) {
						hAdDialog.showHeliInter();
					}
				}

				@Override
				public void onInterAdError(String error) {
				}

				@Override
				public void onInterAdReady(String error) {
				}
			});
			hAdDialog.setHeliAdDismissListener(new HeliAdDialog.HeliAdDismissListener() {
				@Override
				public void onInterDismiss(String s) {
				}
			});
		}

		String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
		String _data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
		long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
		long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));

		titleTextView.setText(title);
		// The cursor position stored here is what onClick and onAdClosed use to move the cursor
		// back to this row.
		menu.setTag(cursor.getPosition());
		menu.setOnClickListener(this);

		// Divided by 1000 because MediaStore stores the duration in milliseconds and
		// MyUtils.secondsToString takes seconds.
		duration.setText("Duratation: " + MyUtils.secondsToString(time / 1000));
		// Skipped when the chosen layout has no titlePublishedAt view.
		if (published != null) {
			published.setText("Date: " + MyUtils.convertDateToString(date));
		}
		ImageView thumbnail = (ImageView) view.findViewById(R.id.thumbnail);

		mMyImageUtil.loadImageLocalVideo(_data, thumbnail);

	}
}
