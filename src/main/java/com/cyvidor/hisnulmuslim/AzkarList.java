/*
 * Copies and opens the database, then fills a MySimpleArrayAdapter with the rows getCategories
 * returns. It keeps that list so a tapped position maps to its row's id, which is sent to
 * AzkarDescActivity as CATEGORY_ID.
 */
package com.cyvidor.hisnulmuslim;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.cyvidor.hisnulmuslim.db.DatabaseHelper;
import com.cyvidor.hisnulmuslim.util.Bean;
import com.cyvidor.hisnulmuslim.util.MySimpleArrayAdapter;

import java.io.IOException;
import java.util.List;

/**
 * The azkar categories, each with its bookmark box; a row tap opens the category's azkar.
 */
public class AzkarList extends ListActivity {

	List<Bean> azkarList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		DatabaseHelper db = new DatabaseHelper(this);
		try {
			// Copies the database from assets on first run.
			db.createDatabase();
		} catch (IOException e) {
			// Turns the checked IOException into an unchecked Error, which nothing here catches.
			throw new Error("Unable to create database");
		}
		db.openDataBase();
		azkarList = getCategories(db);

		setListAdapter(new MySimpleArrayAdapter(this, null, azkarList));
	}

	/**
	 * Reads the categories to show and closes db.
	 */
	protected List<Bean> getCategories(DatabaseHelper db) {
		// Overridden by BookMarked; the returned order is the row order that onListItemClick
		// indexes by position.
		return db.getCategoryList();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, AzkarDescActivity.class);
		// Position 1 sends the second row's id, which is 2 in the tests' database.
		intent.putExtra(AzkarDescActivity.CATEGORY_ID, azkarList.get(position).getId());
		startActivity(intent);
	}
}
