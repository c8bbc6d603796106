/* Stand-in for the in-house Heli interstitial ad library (no ad server is reachable here): every load ends in onInterAdError. */
package com.example.heliinteradlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class HeliInitAd {
	public interface HeliInterAdListener {
		void onInterAdReady(String msg);

		void onInterAdLoaded(ArrayList<InterItems> items);

		void onInterAdError(String error);
	}

	private HeliInterAdListener mListener;

	public HeliInitAd(Context context) {
	}

	public void setHeliInterAdListener(HeliInterAdListener listener) {
		mListener = listener;
	}

	/** Posts onInterAdError("no fill") to the main thread. */
	public void HeliLoadAd(Context context, String packageName) {
		final HeliInterAdListener listener = mListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onInterAdError("no fill");
				}
			});
		}
	}
}
