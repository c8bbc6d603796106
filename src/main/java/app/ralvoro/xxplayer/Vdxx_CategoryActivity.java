/*
 * Shows the media of one category. It reads the Track passed as EXTRA_TRACK, puts its name in the
 * title and loads a MediaByCategory fragment built from its id. Tapping the title image closes the
 * activity.
 */
package app.ralvoro.xxplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ralvoro.xxplayer.fragment.MediaByCategory;
import app.ralvoro.xxplayer.model.Track;

public class Vdxx_CategoryActivity extends Vdxx_BaseActivity implements View.OnClickListener {

	
	private Track mTrack;
	private Intent mIntent;
	private TextView mTitle;
	private ImageView mTitleImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vdxx_activity_new_window);
		
		mIntent = getIntent();
		mTrack = mIntent.getParcelableExtra("EXTRA_TRACK");
		
		mTitle = (TextView)findViewById(R.id.title);
		mTitleImage = (ImageView)findViewById(R.id.titleImage);
		mTitleImage.setOnClickListener(this);
		// A missing EXTRA_TRACK leaves mTrack null, and this line then throws.
		mTitle.setText(mTrack.getName());
		changePage(MediaByCategory.newInstance(mTrack.getId()));

	}
	
	/**
	 * Overrides the base version to place pages in R.id.main, which is the container in this
	 * activity's layout.
	 */
	@Override
	protected void changePage(Fragment page) {
		if (page != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.main, page).commit();
		}
	}

	@Override
	public void onClick(View v) {
		// The title image is the only view registered with this listener.
		switch (v.getId()) {
		case R.id.titleImage:
			finish();
			break; 
		}
	}

}
