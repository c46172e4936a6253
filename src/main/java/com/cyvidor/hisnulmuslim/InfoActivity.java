/*
 * Runs the about screen. It sets the layout, loads a banner ad and an interstitial ad, then routes
 * clicks from six views through onClick. The clicks share a store link, rate the app, send
 * feedback mail and open the developer's store listing, or open the settings, bookmarks or home
 * screens. The layout has to be set before the ad helpers and the findViewById calls run, because
 * all of them look their views up in it.
 */
package com.cyvidor.hisnulmuslim;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.cyvidor.azkar.hasnalmuslim.R;
import com.cyvidor.hisnulmuslim.util.UtilAds;

public class InfoActivity extends Activity implements View.OnClickListener{
	Button btnShare , btnRate, 
	button_apps;
	ImageView btnInfoSetting, btnInfoBookmark, btnHomeAzkar;
	
	
	 private PublisherInterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		
		
		/////////Admob
				BannerAdmob();
				// The interstitial is requested on every onCreate, so the about screen can show a
				// full-screen ad each time it is opened.
				InterstitialAdmob();
		
		
		btnShare = (Button) findViewById(R.id.button_share);
		btnRate =(Button) findViewById(R.id.button_rate);
		button_apps = (Button) findViewById(R.id.button_apps);
		 btnInfoSetting = (ImageView) findViewById(R.id.btnInfoSetting);
		 btnInfoBookmark = (ImageView) findViewById(R.id.btnInfoBookmark);
		 btnHomeAzkar = (ImageView) findViewById(R.id.btnHomeAzkar);
		  
		
		// All six views share this activity as their listener, and onClick tells them apart by
		// view id.
		btnShare.setOnClickListener(this);
		btnRate.setOnClickListener(this);
		button_apps.setOnClickListener(this);
		btnInfoSetting.setOnClickListener(this);
		btnInfoBookmark.setOnClickListener(this);
		btnHomeAzkar.setOnClickListener(this);
		
		
		
		
	}
	
	
	/**
	 * Looks up the banner view in the about layout, so it only works after setContentView has run.
	 */
	public void BannerAdmob() {
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	
	}
		
		/**
		 * Requests an interstitial using the ad unit id from UtilAds. The listener shows the ad as
		 * soon as loading finishes, with no user action needed.
		 */
		public void InterstitialAdmob() {
				  //Initialize the Interstitial Ad. 
				  interstitialAd = new PublisherInterstitialAd(this);
				  interstitialAd.setAdUnitId(UtilAds.ADMOBINID);
				  interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
				  interstitialAd.setAdListener(new AdListener() {
					    @Override
					    public void onAdLoaded() {
					        // The isLoaded check keeps show() from running on an ad that is not
					        // ready.
					        if (interstitialAd.isLoaded()) {
					            interstitialAd.show();
					        }
					    }
					});
				  
		

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.infomenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// No menu item is handled here; every selection goes to the default Activity handling.
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.button_share:
				   // The shared text is the sharetxt resource, a newline, and a store page URL
				   // ending in this app's package name.
				   shareProgram(getResources().getString(R.string.sharetxt) + "\n" + 
						    "https://play.google.com/store/apps/details?id="
						    		+this.getPackageName());

			break;
			
			 case R.id.button_apps:
			 	// Starts the feedback mail chooser and then the developer listing, one after the
			 	// other.
			 	sendAqtarahak("اقتراح خاص ببرنامج");
			 	 otherProgram();
			 	 break;
			
			
			 case R.id.button_rate:
				 rateProgram();
			 	    	
			break;
			case R.id.btnInfoSetting:
				// Each navigation case starts a new activity instance and leaves this one on the
				// back stack.
				Intent intent = new Intent(this,SettingActivity.class);
				startActivity(intent);
				
				
			break;
			case R.id.btnInfoBookmark:
				Intent intentBookMarked = new Intent(this,BookMarked.class);
				startActivity(intentBookMarked);
				
			break;
			case R.id.btnHomeAzkar:
				Intent intentHome = new Intent(this,MainActivity.class);
				startActivity(intentHome);
				
			break;
			
			
		
		}

	}
	
	 
private void rateProgram() {
// The market scheme URI goes to whatever app handles store links, pointing at this package's
// details page.
String package_name = "market://details?id=" + getPackageName();
startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
                .parse(package_name)));
		
	}





//بعض برامجنا الاخري
private void otherProgram() {
		// Opens the developer's listing page as a plain web URL through ACTION_VIEW.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/developer?id=example-developer")));
	
	}




//اقتراحك بشان التطبيق
private void sendAqtarahak(String txt) {
		// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle e-mail addresses.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		 // The subject is the app name plus " v" and the version, for example "<app name> v1.2";
		 // it ends in " v" alone when the version lookup fails.
		 String subject = this.getString(R.string.app_name)+ " v" + getAppVersionName();
		emailIntent.setData(Uri.parse("mailto:developer@mail.example"));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		startActivity(Intent.createChooser(emailIntent, ""));

		
	}

/**
 * Returns the installed versionName from the package manager, or an empty string when the package
 * lookup throws NameNotFoundException.
 */
private String getAppVersionName() {
    String versionName = "";
    try {
        versionName = this.getPackageManager().getPackageInfo(this .getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e1) {

    }
    return versionName;
}




//مشاركة رابط البرنامج
private void shareProgram(String txtshare) {
	      
		// A text/plain ACTION_SEND lets any sharing app receive the link, and the chooser is shown
		// every time.
		Intent I = new Intent (Intent.ACTION_SEND);
        I.setType("text/plain");
        // If the task is reset from the launcher, this flag clears the share target from the task.
        I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        I.putExtra(Intent.EXTRA_TEXT, txtshare);
        startActivity(Intent.createChooser(I, "Share link!"));
		
	}
	
	}
