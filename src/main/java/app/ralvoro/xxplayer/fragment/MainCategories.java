/*
 * Queries the media store for each video's folder id and name, sorted by name, and keeps one entry
 * per name. The list shows those names. A tap puts the chosen name and its BUCKET_ID into a Track
 * and opens Vdxx_CategoryActivity with it as EXTRA_TRACK.
 */
package app.ralvoro.xxplayer.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ralvoro.xxplayer.Vdxx_CategoryActivity;
import app.ralvoro.xxplayer.model.Track;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Folder: each folder that holds videos, once by its name. A tap lists its videos.
 */
public class MainCategories extends Fragment implements AdapterView.OnItemClickListener {

	/** Folder name to BUCKET_ID, in the order of the names. */
	private final LinkedHashMap<String, String> mFolders = new LinkedHashMap<String, String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME }, null, null,
				MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
		// Clearing first means a recreated view does not keep folders from an earlier query.
		mFolders.clear();
		while (cursor.moveToNext()) {
			// Column 1 is the display name and column 0 the BUCKET_ID, in the projection's order.
			// Only the first row for a name is kept, so two folders with the same name show once,
			// with the id of whichever row came first.
			if (!mFolders.containsKey(cursor.getString(1))) {
				mFolders.put(cursor.getString(1), cursor.getString(0));
			}
		}
		cursor.close();

		ListView list = new ListView(getActivity());
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				new ArrayList<String>(mFolders.keySet())));
		list.setOnItemClickListener(this);
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Track folder = new Track();
		folder.setTitle((String) parent.getItemAtPosition(position));
		// The id is looked up by the shown name; this works because the list items are exactly the
		// map's keys.
		folder.setId(mFolders.get(folder.getName()));
		startActivity(new Intent(getActivity(), Vdxx_CategoryActivity.class).putExtra("EXTRA_TRACK", folder));
	}
}
