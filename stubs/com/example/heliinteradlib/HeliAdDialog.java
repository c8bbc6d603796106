/* Stand-in for the in-house Heli interstitial ad library (no ad server is reachable here): every load ends in onInterAdError. */
package com.example.heliinteradlib;

import android.content.Context;

public class HeliAdDialog {
	public interface HeliAdDismissListener {
		void onInterDismiss(String msg);
	}

	public HeliAdDialog(Context context) {
	}

	public void setHeliAdDismissListener(HeliAdDismissListener listener) {
	}

	/** No ad ever arrives, so there is nothing to show. */
	public void showHeliInter() {
	}
}
