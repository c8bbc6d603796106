/*
 * Spinner adapter over a string array that uses one layout for the closed spinner and another for
 * its drop-down rows. Both go through getCustomView, which writes the item's text into the view
 * with id text.
 */
package app.ralvoro.xxplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ralvoro.xxplayer.R;

public class SpinnerAdapter extends ArrayAdapter<String> {

	private static int sLayoutDropdown = R.layout.vdxx_simple_spinner_dropdown_item;
	private static int sLayout = R.layout.vdxx_simple_spinner_item;

	private Context activity;
	private LayoutInflater inflater;
	private PageType mPageType;

	public SpinnerAdapter(Context activitySpinner, String[] arrayList, PageType pageType) {
		// sLayout is also given to ArrayAdapter, but the getView override below always builds its
		// own views.
		super(activitySpinner, sLayout, arrayList);
		activity = activitySpinner;

		mPageType = pageType;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	// Called for each row
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		return getCustomView(sLayoutDropdown, position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return getCustomView(sLayout, position, convertView, parent);
	}

	// Called for each row
	public View getCustomView(int layout, int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored. Each layout needs a
		// TextView with id text, or findViewById returns null and setText throws.
		View rowView = inflater.inflate(layout, parent, false);

		TextView title = (TextView)rowView.findViewById(R.id.text);
		title.setText(getItem(position));

		return rowView;
	}

	public enum PageType {
		FAVORITE, FOLDERS, VIDEOS
	}

}
