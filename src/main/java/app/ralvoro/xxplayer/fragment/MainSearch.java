/*
 * Builds a text field above a list in code, queries the media store again after every edit and
 * swaps the result into a SearchCursorAdapter. An empty field sets a null cursor, so the list goes
 * empty rather than showing every video. A tap reads the tapped row of the current cursor into a
 * fully filled Track and opens the track menu with it, marked not favorite.
 */
package app.ralvoro.xxplayer.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.ralvoro.xxplayer.R;
import app.ralvoro.xxplayer.Vdxx_MenuActivitymain;
import app.ralvoro.xxplayer.adapter.SearchCursorAdapter;
import app.ralvoro.xxplayer.model.Track;
import app.ralvoro.xxplayer.utils.MyUtils;

/**
 * Search: the videos whose title contains the typed text. A tap opens the track menu.
 */
public class MainSearch extends Fragment implements TextWatcher, AdapterView.OnItemClickListener {

	private SearchCursorAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		EditText text = new EditText(getActivity());
		text.setHint(R.string.search_hint);
		text.addTextChangedListener(this);
		ListView list = new ListView(getActivity());
		// The adapter starts with no cursor and no bound columns; afterTextChanged supplies the
		// cursor.
		mAdapter = new SearchCursorAdapter(getActivity(), null, new String[0], new int[0]);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(this);
		layout.addView(text);
		layout.addView(list);
		return layout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// changeCursor closes the old cursor, so the last query result is released along with the
		// view.
		mAdapter.changeCursor(null);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Typing "day" queries TITLE LIKE "%day%", which matches "birthday", sorted by title. The
		// text goes in as an argument, so a typed % or _ still acts as a LIKE wildcard.
		mAdapter.changeCursor(s.length() == 0 ? null : getActivity().getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media.TITLE + " LIKE ?",
				new String[] { "%" + s + "%" }, MediaStore.Video.Media.TITLE));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor cursor = mAdapter.getCursor();
		// The tapped position is also the cursor position, since the list shows the cursor's rows
		// in order.
		cursor.moveToPosition(position);
		Track track = new Track();
		track.setId(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID)));
		track.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE)));
		track.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
		// DURATION is in milliseconds: 125000 becomes 125 seconds and then "02:05".
		track.setDuration(MyUtils.secondsToString(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)) / 1000));
		// DATE_ADDED is in seconds since 1970, and convertDateToString turns it into dd/MM/yyyy.
		track.setPublishedAt(MyUtils.convertDateToString(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))));
		track.setChannelId(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)));
		track.setChannelTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
		track.setType("xxvid");
		startActivity(new Intent(getActivity(), Vdxx_MenuActivitymain.class).putExtra("EXTRA_TRACK", track)
				.putExtra("EXTRA_IS_FAVORITE", false));
	}
}
