// Stand-in for the ad network's interstitial request: it carries nothing, as no ad network is
// reachable here.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

	public static class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
