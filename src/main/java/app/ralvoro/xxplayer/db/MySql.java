package app.ralvoro.xxplayer.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ralvoro.xxplayer.model.Track;

/**
 * The saved lists of videos: each playlist, and Last Watched, are the rows of one table that carry
 * its name. A video stands once in a list; the newest row comes first.
 */
public class MySql extends SQLiteOpenHelper {

	/** The list name of the Last Watched rows. */
	public static final String LIST_LAST_VIEW = "last_view";

	public MySql(Context context) {
		super(context, "xxplayer.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE track (_id INTEGER PRIMARY KEY AUTOINCREMENT, list TEXT, track_id TEXT,"
				+ " track_name TEXT, stream TEXT, type TEXT, track_duration TEXT, publishedAt TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor getTracks(String list) {
		return getReadableDatabase().query("track", null, "list = ?", new String[] { list }, null, null, "_id DESC");
	}

	/** Adds the track at the top of the list, taking off its earlier row there. */
	public void addTrack(String list, Track track) {
		removeTrack(list, track.getId());
		ContentValues values = new ContentValues();
		values.put("list", list);
		values.put("track_id", track.getId());
		values.put("track_name", track.getName());
		values.put("stream", track.getPath());
		values.put("type", track.getType());
		values.put("track_duration", track.getDuration());
		values.put("publishedAt", track.getPublishedAt());
		getWritableDatabase().insert("track", null, values);
	}

	public void removeTrack(String list, String trackId) {
		getWritableDatabase().delete("track", "list = ? AND track_id = ?", new String[] { list, trackId });
	}

	/** The Track of the cursor's current row; its id is the video's media-store id. */
	public static Track initTrack(Cursor cursor) {
		Track track = new Track();
		track.setId(cursor.getString(cursor.getColumnIndex("track_id")));
		track.setTitle(cursor.getString(cursor.getColumnIndex("track_name")));
		track.setPath(cursor.getString(cursor.getColumnIndex("stream")));
		track.setType(cursor.getString(cursor.getColumnIndex("type")));
		track.setDuration(cursor.getString(cursor.getColumnIndex("track_duration")));
		track.setPublishedAt(cursor.getString(cursor.getColumnIndex("publishedAt")));
		return track;
	}
}
