/*
 * Opens the reader the way a user would. The settings are committed first, then home, the azkar
 * list and a row tap give the intent that builds AzkarDescActivity, so CATEGORY_ID comes from the
 * list itself. Tests read the text of the page on screen and follow the rosary counter as it
 * counts and turns pages.
 */
package com.cyvidor.hisnulmuslim;

import static com.cyvidor.hisnulmuslim.AzkarListTest.row;
import static com.cyvidor.hisnulmuslim.HomeAndAboutTest.home;
import static com.cyvidor.hisnulmuslim.HomeAndAboutTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvidor.azkar.hasnalmuslim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	/** Sets the settings, then opens the category at that row of the azkar list. */
	static AzkarDescActivity read(int position, String zbr, String font, boolean rosary, boolean paging) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("ZBR", zbr).putString("FONT", font)
				.putBoolean("INCLUDE-ROSRI", rosary).putBoolean("INCLUDE-PAGING", paging).commit();
		AzkarList list = open(home(), R.id.btnAzkar, AzkarList.class);
		list.getListView().performItemClick(row(list, position), position, position);
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(AzkarDescActivity.class, intent).setup().get();
	}

	/** The text view of the page on screen. */
	static TextView page(AzkarDescActivity reader) {
		// Idling lets the pending fragment transactions run, so the current page's fragment has a
		// view.
		shadowOf(Looper.getMainLooper()).idle();
		// Follows the tag FragmentPagerAdapter gives each page fragment: a fixed prefix, the pager
		// id and the position.
		String tag = "android:switcher:" + R.id.pager + ":" + reader.pager.getCurrentItem();
		return (TextView) reader.getSupportFragmentManager().findFragmentByTag(tag).getView()
				.findViewById(R.id.tvDescrptn);
	}

	@Test
	public void readsTheCategoryInOrder() {
		AzkarDescActivity reader = read(1, "بدون تشكيل", "الخط 1", false, false);
		// Row 1 opens category 2 on its last page, which holds that category's first zekr and its
		// hint.
		assertEquals("أمسينا وأمسى الملك لله والحمد لله\n\nمرة واحدة", page(reader).getText().toString());
		assertEquals(View.GONE, reader.findViewById(R.id.btnRosary).getVisibility());

		reader.pager.setCurrentItem(reader.pager.getCurrentItem() - 1);
		assertEquals("أعوذ بكلمات الله التامات من شر ما خلق\n\nثلاث مرات", page(reader).getText().toString());
	}

	@Test
	public void tashkeelAndFontSettingsShape() {
		TextView text = page(read(2, "بتشكيل", "الخط 5", false, false));
		assertEquals("بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا\n\nمرة واحدة", text.getText().toString());
		assertEquals("font/5.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void rosaryCountsUpToTheZekrCount() {
		AzkarDescActivity reader = read(1, "بدون تشكيل", "الخط 1", true, false);
		Button counter = (Button) reader.findViewById(R.id.btnRosary);
		assertEquals("0/1", counter.getText().toString());
		counter.performClick();
		counter.performClick();
		assertEquals("1/1", counter.getText().toString());
		// Counting stops at 1/1, and with paging off the pager stays on 2, the start page (size -
		// 1) of a three-zekr category.
		assertEquals(2, reader.pager.getCurrentItem());
	}

	@Test
	public void rosaryWithPagingMovesOnAtTheCount() {
		AzkarDescActivity reader = read(1, "بدون تشكيل", "الخط 1", true, true);
		Button counter = (Button) reader.findViewById(R.id.btnRosary);
		counter.performClick();
		// The first tap reached 1/1 and moved to page 1. onPageSelected then reset count, so the
		// button shows 0 of the next zekr's count of 3.
		assertEquals("0/3", counter.getText().toString());
		assertEquals("أعوذ بكلمات الله التامات من شر ما خلق\n\nثلاث مرات", page(reader).getText().toString());
		counter.performClick();
		assertEquals("1/3", counter.getText().toString());
	}
}
