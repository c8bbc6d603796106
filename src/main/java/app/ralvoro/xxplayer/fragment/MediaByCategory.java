package app.ralvoro.xxplayer.fragment;

import android.os.Bundle;

/**
 * The videos of one folder, laid out as MainVideos lays out its rows.
 */
public class MediaByCategory extends MainVideos {

	public static MediaByCategory newInstance(String bucketId) {
		MediaByCategory page = new MediaByCategory();
		Bundle args = new Bundle();
		args.putString(ARG_BUCKET_ID, bucketId);
		page.setArguments(args);
		return page;
	}
}
