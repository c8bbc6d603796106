package app.ralvoro.xxplayer.model;

public class Constant {
	/** Shared preference that holds the last drawer position picked. */
	public static final String PREF_LAST_OPEN_PAGE = "PREF_LAST_OPEN_PAGE";
	/** The playlist that the Favorite page shows. */
	public static final String PLAYLIST_FAVORITE = "Favorite";
}
