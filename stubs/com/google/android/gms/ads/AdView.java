/* Stand-in for the Google Mobile Ads SDK (no ad network is reachable here): every load ends in "no fill". */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain empty view where the banner would be. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/** Holds no ad, so it takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}
}
