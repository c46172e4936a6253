/*
 * Changes only which rows getCategories returns, so database setup, the adapter and the tap into
 * AzkarDescActivity all come from AzkarList.
 */
package com.cyvidor.hisnulmuslim;

import com.cyvidor.hisnulmuslim.db.DatabaseHelper;
import com.cyvidor.hisnulmuslim.util.Bean;

import java.util.List;

/**
 * The azkar list, limited to the bookmarked categories.
 */
public class BookMarked extends AzkarList {

	@Override
	protected List<Bean> getCategories(DatabaseHelper db) {
		return db.getCategoryBookList();
	}
}
