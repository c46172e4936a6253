// Stand-in for the ad network's banner view: no ad network is reachable here, so a request never
// fills and the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The real AdView fetches a banner here.
	 */
	public void loadAd(AdRequest request) {
	}
}
