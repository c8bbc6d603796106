/*
 * A Parcelable set of strings that carries one video or one folder between activities; a folder
 * sets only id and title. writeToParcel and the private Parcel constructor handle the eight fields
 * in the same order, and they must stay matched or values come back in the wrong fields.
 * Intent.getParcelableExtra uses CREATOR to rebuild the object.
 */
package app.ralvoro.xxplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video, or one folder (its id and name), handed between screens as EXTRA_TRACK.
 */
public class Track implements Parcelable {

	private String id;
	private String title;
	private String channelTitle;
	private String channelId;
	private String duration;
	private String path;
	private String type;
	private String publishedAt;

	public Track() {
	}

	private Track(Parcel in) {
		// Reads the fields in exactly the order writeToParcel writes them. A field written as null
		// reads back as null, so fields never set stay null on the other side.
		id = in.readString();
		title = in.readString();
		channelTitle = in.readString();
		channelId = in.readString();
		duration = in.readString();
		path = in.readString();
		type = in.readString();
		publishedAt = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(channelTitle);
		dest.writeString(channelId);
		dest.writeString(duration);
		dest.writeString(path);
		dest.writeString(type);
		dest.writeString(publishedAt);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
		@Override
		public Track createFromParcel(Parcel in) {
			return new Track(in);
		}

		@Override
		public Track[] newArray(int size) {
			return new Track[size];
		}
	};

	/** The media-store id of a video, or the BUCKET_ID of a folder. */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** The title of a video, or the name of a folder. */
	public String getName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setChannelTitle(String channelTitle) {
		this.channelTitle = channelTitle;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPublishedAt() {
		return publishedAt;
	}

	public void setPublishedAt(String publishedAt) {
		this.publishedAt = publishedAt;
	}
}
