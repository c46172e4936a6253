/*
 * Loads one category's rows from DatabaseHelper once, and a FragmentPagerAdapter builds a
 * MyFragment per row from that same azkarList. Each page shows the text column the ZBR setting
 * picks, then a blank line and the row's hint. The rosary button and the page listener share
 * count: a tap raises it toward the current row's counter_num, and a page change sets it back to
 * 0. Both then redraw the button through showCount.
 */
package com.cyvidor.hisnulmuslim;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cyvidor.azkar.hasnalmuslim.R;
import com.cyvidor.hisnulmuslim.db.DatabaseHelper;
import com.cyvidor.hisnulmuslim.util.Bean;
import com.cyvidor.hisnulmuslim.util.MyFragment;

import java.util.List;

/**
 * Pages through one category's azkar, a MyFragment each, with the rosary counter when it is on.
 */
public class AzkarDescActivity extends FragmentActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	public static final String CATEGORY_ID = "CATEGORY_ID";

	ViewPager pager;
	Button btnRosary;
	List<Bean> azkarList;
	private String wordType;
	private boolean pagingEn;
	/**
	 * Taps made on the current page; it never goes above that row's counter_num, and
	 * onPageSelected resets it to 0.
	 */
	private int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.azkar_desc);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		wordType = pref.getString("ZBR", "بدون تشكيل");
		pagingEn = pref.getBoolean("INCLUDE-PAGING", false);

		DatabaseHelper db = new DatabaseHelper(this);
		db.openDataBase();
		azkarList = db.getAzkarDesc(getIntent().getIntExtra(CATEGORY_ID, 0));
		db.close();

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				Bean bean = azkarList.get(position);
				// Only the default value picks descript; any other ZBR value shows descript_abst.
				String text = wordType.equals("بدون تشكيل") ? bean.getDescript() : bean.getDescript_abst();
				return MyFragment.newInstance(text + "\n\n" + bean.getHint());
			}

			@Override
			public int getCount() {
				return azkarList.size();
			}
		});
		pager.setOnPageChangeListener(this);

		// Found before the pager moves to its start page, because onPageSelected calls showCount,
		// which writes to this button.
		btnRosary = (Button) findViewById(R.id.btnRosary);
		btnRosary.setOnClickListener(this);
		if (!pref.getBoolean("INCLUDE-ROSRI", false)) {
			btnRosary.setVisibility(View.GONE);
		}

		// getAzkarDesc returns the azkar last-first, so the category's first zekr is the last
		// page, and the next zekr is the page before it, as Arabic reads right to left.
		pager.setCurrentItem(azkarList.size() - 1);
		// Draws the button even when setCurrentItem changed no page, as in a one-row category,
		// where no onPageSelected runs.
		showCount();
	}

	@Override
	public void onClick(View v) {
		int page = pager.getCurrentItem();
		int countNum = azkarList.get(page).getCounter_num();
		// Stops at counter_num, so extra taps on a count of 1 leave the button at 1/1.
		if (count < countNum) {
			count++;
		}
		// Example: on a row of count 1 with paging on, the first tap makes count 1 and moves to
		// page - 1. onPageSelected then resets count, so the button reads 0 over the next row's
		// count. Page 0 never moves on.
		if (count == countNum && pagingEn && page > 0) {
			pager.setCurrentItem(page - 1);
		}
		showCount();
	}

	private void showCount() {
		btnRosary.setText(count + "/" + azkarList.get(pager.getCurrentItem()).getCounter_num());
	}

	@Override
	public void onPageSelected(int position) {
		count = 0;
		showCount();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
