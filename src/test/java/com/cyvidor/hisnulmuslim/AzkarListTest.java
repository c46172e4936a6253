/*
 * Drives AzkarList and BookMarked the way a user reaches them, through home-screen clicks. It
 * checks the rows against the bundled database, which has four categories whose ids are one above
 * their positions. Bookmark boxes are checked both on screen and through
 * DatabaseHelper.checkBookMark, and reopening a screen proves the mark was stored. ReaderTest also
 * uses the row helper.
 */
package com.cyvidor.hisnulmuslim;

import static com.cyvidor.hisnulmuslim.HomeAndAboutTest.home;
import static com.cyvidor.hisnulmuslim.HomeAndAboutTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvidor.azkar.hasnalmuslim.R;
import com.cyvidor.hisnulmuslim.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AzkarListTest {

	/**
	 * Idling the main looper lets the ListView lay out its rows. getChildAt counts visible
	 * children, which match adapter positions only while the list sits at its top.
	 */
	static View row(AzkarList list, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		return list.getListView().getChildAt(position);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the stored mark through its own helper, so the value comes from the database rather
	 * than from a screen: 1 after ticking, 0 after unticking.
	 */
	static int bookmarked(int id) {
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		db.openDataBase();
		int value = db.checkBookMark(id);
		db.close();
		return value;
	}

	@Test
	public void listShowsCategoriesAndOpensReader() {
		AzkarList list = open(home(), R.id.btnAzkar, AzkarList.class);
		assertEquals(4, list.getListView().getCount());
		View second = row(list, 1);
		assertEquals("002", text(second, R.id.tv_serial));
		assertEquals("أذكار المساء", text(second, R.id.tv_row));
		assertFalse(((CheckBox) second.findViewById(R.id.checkbRow)).isChecked());

		ListView listView = list.getListView();
		// Position 1 must send id 2, the tapped row's own id.
		listView.performItemClick(second, 1, 1);
		Intent reader = shadowOf(list).getNextStartedActivity();
		assertEquals(AzkarDescActivity.class.getName(), reader.getComponent().getClassName());
		assertEquals(2, reader.getIntExtra(AzkarDescActivity.CATEGORY_ID, 0));
	}

	@Test
	public void tashkeelAndFontSettingsChangeTheNames() {
		// commit writes before the list is built, so the adapter sees both values.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("ZBR", "بتشكيل").putString("FONT", "الخط 5").commit();
		AzkarList list = open(home(), R.id.btnAzkar, AzkarList.class);
		TextView name = (TextView) row(list, 0).findViewById(R.id.tv_row);
		assertEquals("أَذْكَارُ الصَّبَاحِ", name.getText().toString());
		assertEquals("font/5.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void tickedCategoriesAreTheBookmarks() {
		AzkarList list = open(home(), R.id.btnAzkar, AzkarList.class);
		// Ticks the third row, whose category id is 3, which is the id bookmarked() reads next.
		row(list, 2).findViewById(R.id.checkbRow).performClick();
		assertEquals(1, bookmarked(3));
		AzkarList reopened = open(home(), R.id.btnAzkar, AzkarList.class);
		assertTrue(((CheckBox) row(reopened, 2).findViewById(R.id.checkbRow)).isChecked());

		// The home icon btnCount opens BookMarked, which should now list only this category.
		BookMarked bookmarks = open(home(), R.id.btnCount, BookMarked.class);
		assertEquals(1, bookmarks.getListView().getCount());
		View only = row(bookmarks, 0);
		assertEquals("أذكار النوم", text(only, R.id.tv_row));
		assertTrue(((CheckBox) only.findViewById(R.id.checkbRow)).isChecked());

		// Unticking inside BookMarked also clears the stored mark, and a fresh BookMarked is then
		// empty.
		only.findViewById(R.id.checkbRow).performClick();
		assertEquals(0, bookmarked(3));
		assertEquals(0, open(home(), R.id.btnCount, BookMarked.class).getListView().getCount());
	}

	@Test
	public void eachRowKeepsItsOwnData() {
		MainActivity home = home();
		AzkarList list = open(home, R.id.btnAzkar, AzkarList.class);
		row(list, 1).findViewById(R.id.checkbRow).performClick();

		DatabaseHelper db = new DatabaseHelper(list);
		db.openDataBase();
		assertTrue(db.get(1).startsWith("/ 1/ "));
		db.close();

		// A row view handed back for reuse, as a scrolled list does, shows its new row's bookmark.
		home.findViewById(R.id.btnAzkar).performClick();
		// Built with create() only and never laid out, so its rows come only from calling getView
		// directly.
		AzkarList scrolled = Robolectric.buildActivity(AzkarList.class,
				shadowOf(home).getNextStartedActivity()).create().get();
		ListAdapter adapter = scrolled.getListAdapter();
		// The row view built for position 0 is passed back as convertView for position 1, whose
		// category was ticked above, so its box must turn checked.
		View reused = adapter.getView(1, adapter.getView(0, null, scrolled.getListView()), scrolled.getListView());
		assertTrue(((CheckBox) reused.findViewById(R.id.checkbRow)).isChecked());

		// Opening the bookmarks leaves the full list showing its own rows.
		open(home, R.id.btnCount, BookMarked.class);
		// A null convertView makes the first list's adapter build a fresh row from its own data.
		assertEquals("أذكار الصباح", text(list.getListAdapter().getView(0, null, list.getListView()), R.id.tv_row));
	}
}
