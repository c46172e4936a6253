/*
 * Runs the home screen: it loads a banner ad and a self-showing interstitial, then sends clicks on
 * four image buttons to the about, settings, bookmarks or adhkar list screens. onCreate sets the
 * layout first, because both the ad helpers and initRefAndListeners find their views in it.
 */
package com.cyvidor.hisnulmuslim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.cyvidor.azkar.hasnalmuslim.R;
import com.cyvidor.hisnulmuslim.util.UtilAds;

public class MainActivity extends Activity implements View.OnClickListener {

	ImageView btnInfo, btnAzkar, btnBookmarkd, btnSetting;
	
	
	 private PublisherInterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);
		
		/////////Admob
		BannerAdmob();
		// The interstitial's listener shows it as soon as it loads, so an ad may cover the home
		// screen right after it opens.
		InterstitialAdmob();
		

		// Runs after setContentView, because the image views it looks up only exist once the main
		// layout is inflated.
		initRefAndListeners();

	}

	
	
	public void BannerAdmob() {
	AdView mAdView = (AdView) findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	mAdView.loadAd(adRequest);

}
	
	public void InterstitialAdmob() {
		  //Initialize the Interstitial Ad. 
		  interstitialAd = new PublisherInterstitialAd(this);
		  interstitialAd.setAdUnitId(UtilAds.ADMOBINID);
		  interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
		  // onAdLoaded fires when loading finishes; the isLoaded check guards the call to show().
		  interstitialAd.setAdListener(new AdListener() {
			    @Override
			    public void onAdLoaded() {
			        if (interstitialAd.isLoaded()) {
			            interstitialAd.show();
			        }
			    }
			});
		  
  

}

	private void initRefAndListeners() {
		btnInfo = (ImageView) findViewById(R.id.btnInfo);
		btnAzkar = (ImageView) findViewById(R.id.btnAzkar);
		// The bookmark field is bound to the btnCount view, and onClick routes that id to
		// BookMarked.
		btnBookmarkd = (ImageView) findViewById(R.id.btnCount);
		btnSetting = (ImageView) findViewById(R.id.btnSetting);

		////تطبيق listeners على الصور
		
		btnInfo.setOnClickListener(this);
		btnAzkar.setOnClickListener(this);
		btnBookmarkd.setOnClickListener(this);
		btnSetting.setOnClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated main menu be shown.
		return true;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		// Each case starts a new activity and keeps the home screen on the back stack.
		switch (v.getId()) {
		case R.id.btnInfo:
			intent = new Intent(this, InfoActivity.class);
			startActivity(intent);
			break;
		case R.id.btnSetting:
			intent = new Intent(this, SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.btnCount:
			intent = new Intent(this, BookMarked.class);
			startActivity(intent);
			break;
		case R.id.btnAzkar:
			intent = new Intent(this, AzkarList.class);
			startActivity(intent);

			break;
		

		}
	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
	}


}
