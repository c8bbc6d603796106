/*
 * Builds a media library from the video files under the "videos" directory and launches the main
 * activity on it. It then prints the toolbar title and each page row as text. addVideo fills
 * MediaProvider rows that the other tests reuse. texts flattens a view tree into "text | " pieces
 * that tests compare against.
 */
package app.ralvoro.xxplayer;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import mediastore.MediaProvider;

/**
 * The start: mvn -q test -Dtest=StartApp -Dvideos=DIR. Scans DIR for videos into the media
 * stand-in, launches Vdxx_MainActivity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The provider must be registered under "media" before any insert, or the resolver has
		// nowhere to send rows.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// The directory defaults to "." and the try-with-resources closes the file walk.
		try (Stream<Path> files = Files.walk(new File(System.getProperty("videos", ".")).toPath())) {
			// Case-insensitive and needs a name before the dot; "mpe?g" covers both mpg and mpeg.
			files.map(Path::toFile).filter(f -> f.getName().matches("(?i).+\\.(mp4|m4v|mkv|webm|avi|mov|3gp|flv|wmv|mpe?g|ts)"))
					.forEach(f -> addVideo(f, f.lastModified() / 1000));
		}
		Vdxx_MainActivity activity = Robolectric.buildActivity(Vdxx_MainActivity.class).setup().get();
		// Lets posted loads finish before the screen is read.
		ShadowLooper.idleMainLooper();
		System.out.println(screen(activity));
	}

	/** Inserts a row for the video file as the device's media scanner would, with no duration. */
	static void addVideo(File file, long dateAdded) {
		ContentValues values = new ContentValues();
		// Drops only the last extension: "a.b.mp4" becomes "a.b".
		values.put(MediaStore.Video.Media.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
		values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
		// The bucket id is the hash of the parent path, so videos in one folder share a bucket.
		values.put(MediaStore.Video.Media.BUCKET_ID, String.valueOf(file.getParent().hashCode()));
		values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
		values.put(MediaStore.Video.Media.DATE_ADDED, dateAdded);
		// Duration 0 is why the tests expect "00:00".
		values.put(MediaStore.Video.Media.DURATION, 0);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}

	/** The toolbar's title, then a line of texts for each row of the page. */
	static String screen(Vdxx_MainActivity activity) {
		StringBuilder out = new StringBuilder("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getTitle());
		// The page is the container's first child.
		ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
		for (int i = 0; i < page.getChildCount(); i++) {
			out.append('\n').append(texts(page.getChildAt(i)));
		}
		return out.toString();
	}

	/**
	 * Walks the tree depth-first and appends each TextView's text with " | "; for example, a row
	 * with holiday and 00:00 gives "holiday | 00:00 | ", and a view with no text gives "".
	 */
	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " | ";
		}
		String texts = "";
		// The instanceof test in the loop condition gives zero iterations for a plain View.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts += texts(((ViewGroup) view).getChildAt(i));
		}
		return texts;
	}
}
