/*
 * Holds the navigation helpers the other tests use. home builds MainActivity, and click presses a
 * view and takes the intent it started. open also starts that activity with the same intent, so
 * extras reach it. The tests here press every home-screen and about-screen button and check the
 * intents sent out.
 */
package com.cyvidor.hisnulmuslim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cyvidor.azkar.hasnalmuslim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndAboutTest {

	/** Clicks the view and returns the intent of the activity it started. */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Robolectric hands back the most recent started intent and removes it, so a later click
		// is never answered by an earlier one; the result is null if nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Clicks the view and starts the activity it asked for, as the system would. */
	static <T extends Activity> T open(Activity activity, int id, Class<T> expected) {
		Intent intent = click(activity, id);
		// Fails the test if the click opened a different screen, before any activity is built.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Starts the app at its home screen. */
	static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void homeIconsOpenTheirScreens() {
		MainActivity home = home();
		open(home, R.id.btnInfo, InfoActivity.class);
		open(home, R.id.btnAzkar, AzkarList.class);
		open(home, R.id.btnCount, BookMarked.class);
		open(home, R.id.btnSetting, SettingActivity.class);
	}

	@Test
	public void aboutSharesRatesAndLeads() {
		InfoActivity about = open(home(), R.id.btnInfo, InfoActivity.class);
		String pkg = about.getPackageName();

		Intent share = click(about, R.id.button_share);
		// A chooser wraps the intent it offers in EXTRA_INTENT, which is unpacked next.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(about.getString(R.string.sharetxt)
				+ "\nhttps://play.google.com/store/apps/details?id=" + pkg,
				send.getStringExtra(Intent.EXTRA_TEXT));

		assertEquals(Uri.parse("market://details?id=" + pkg), click(about, R.id.button_rate).getData());

		// The latest started activity comes back first: the store page, then the mail chooser.
		Intent store = click(about, R.id.button_apps);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("play.google.com", store.getData().getHost());
		// Unwraps the mail chooser's EXTRA_INTENT to reach the mailto intent inside it.
		Intent sendTo = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto", sendTo.getData().getScheme());
		assertEquals(about.getString(R.string.app_name) + " v1.0",
				sendTo.getStringExtra(Intent.EXTRA_SUBJECT));

		open(about, R.id.btnInfoSetting, SettingActivity.class);
		open(about, R.id.btnInfoBookmark, BookMarked.class);
		open(about, R.id.btnHomeAzkar, MainActivity.class);
	}
}
