package app.ralvoro.xxplayer.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import app.ralvoro.xxplayer.R;
import app.ralvoro.xxplayer.Vdxx_BaseActivity;
import app.ralvoro.xxplayer.adapter.VideoAdapter;

/**
 * All Video: every video in the media store, newest first, in 2 columns when
 * Vdxx_BaseActivity.sLayout != 0. With the argument ARG_BUCKET_ID, only that folder's videos.
 * The rows are loaded again each time the page comes back to the front.
 */
public class MainVideos extends Fragment {

	static final String ARG_BUCKET_ID = "bucket_id";

	private GridView mGrid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mGrid = new GridView(getActivity());
		mGrid.setNumColumns(Vdxx_BaseActivity.sLayout != 0 ? 2 : 1);
		return mGrid;
	}

	@Override
	public void onResume() {
		super.onResume();
		closeCursor();
		mGrid.setAdapter(createAdapter());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		closeCursor();
	}

	private void closeCursor() {
		if (mGrid.getAdapter() instanceof CursorAdapter) {
			((CursorAdapter) mGrid.getAdapter()).changeCursor(null);
		}
	}

	protected ListAdapter createAdapter() {
		String bucketId = getArguments() == null ? null : getArguments().getString(ARG_BUCKET_ID);
		Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
				bucketId == null ? null : MediaStore.Video.Media.BUCKET_ID + " = ?",
				bucketId == null ? null : new String[] { bucketId }, MediaStore.Video.Media.DATE_ADDED + " DESC");
		return new VideoAdapter(getActivity(), R.layout.vdxx_row_video, cursor, new String[0], new int[0]);
	}
}
