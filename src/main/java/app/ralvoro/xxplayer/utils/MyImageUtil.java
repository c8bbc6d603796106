package app.ralvoro.xxplayer.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows frames of local videos, decoded off the main thread.
 */
public class MyImageUtil {

	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

	/**
	 * The path is kept as the view's tag, so a recycled view shows only the frame of the video it
	 * was last asked for.
	 */
	public void loadImageLocalVideo(final String path, final ImageView imageView) {
		imageView.setTag(path);
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
				imageView.post(new Runnable() {
					@Override
					public void run() {
						if (path.equals(imageView.getTag())) {
							imageView.setImageBitmap(frame);
						}
					}
				});
			}
		});
	}
}
