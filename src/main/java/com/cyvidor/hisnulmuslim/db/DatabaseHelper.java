/*
 * Copies a prebuilt SQLite file from the app's assets into the app's database folder, then reads
 * and writes two tables in it: zekr rows grouped by category_id, and category rows that carry a
 * bookmarked flag. The expected order is: construct the helper (this sets DB_PATH), call
 * createDatabase to copy the file if none can be opened, then call openDataBase to fill the shared
 * db field that every query uses. getCategoryList and getCategoryBookList close db when they
 * finish, so openDataBase must run again before the next query. The other query methods leave it
 * open.
 */
package com.cyvidor.hisnulmuslim.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cyvidor.hisnulmuslim.util.Bean;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SdCardPath")
public class DatabaseHelper extends SQLiteOpenHelper {
	// column data >>
	private static final String ID = "_id";
	
	private static final String NAME = "name";
	private static final String ABS_NAME = "name_abstract";
	
	private static final String DISCRIPTION = "description";
	private static final String DISCRIPTION_ABST = "description_abstract";
	
	private static final String COUNT = "counter";
	private static final String COUNT_NUM = "counter_num";
	
	private static final String HINT = "hint";
	
	private static final String CATEG_ID = "category_id";
	
	private static final String BOOKMARKED = "bookmarked";
	
	private static final String WEIGHT = "weight";
	
	// DB name (tables)
	private static final String ZEKRTB = "zekr";
	private static final String CATEGORYTB = "category";
	// End DB >>
	
	
	private static String DB_PATH;

	private static String DB_NAME = "almuslim.db";
	private SQLiteDatabase db;
	private final Context myContext;
	private Bean bean;
	
	private Cursor cursor;
	
	// create constractor
	public DatabaseHelper(Context context) {

		super(context, DB_NAME, null, 1);
		this.myContext = context;

		// DB_PATH is static and is set by every constructor, to the folder the context keeps its
		// databases in. checkDataBase, copyDataBase and openDataBase all build their paths from
		// it, so a helper must be constructed before any of them runs.
		DB_PATH = myContext.getDatabasePath(DB_NAME).getParent() + "/";

		}
	// create database
		public boolean createDatabase() throws IOException {
		
	 		boolean dbExist = checkDataBase();

			if (!dbExist) {

				// Lets SQLiteOpenHelper create the database folder and an empty file under
				// DB_NAME. The FileOutputStream in copyDataBase then has a folder to write into,
				// and the copy overwrites the empty file.
				this.getReadableDatabase();
			try {
				
				copyDataBase();

			} catch (IOException e) {

				// A failed copy is rethrown as an Error, so a caller that catches only IOException
				// will not catch it.
				throw new Error("Error copying database");

			}}
					
			// Returns the state before the call: true means a file was already there and nothing
			// was copied.
			return dbExist;}



//	get table name
		public String getTable(){
			
			// Each table name is appended with a leading "/". Tables zekr and category give
			// "/zekr/category" in sqlite_master order, and the result stays empty when there are
			// no tables. openDataBase must have run first.
			String s = "";
	          String selectQuery =
	             "SELECT name FROM sqlite_master WHERE type='table'";
	          Cursor c = db.rawQuery(selectQuery,null);
	          if (c.moveToFirst()) {
	             while ( !c.isAfterLast() ) {
	                s = s + "/" + c.getString(0);
	                c.moveToNext();
	             }
	          }
	          c.close();
	          
	          return s;
	       
	       }

		
		 /**
		  * A database counts as present only if it opens read-write. A SQLiteException from a
		  * missing or unreadable file gives false, and a handle that does open is closed at once.
		  */
		 private boolean checkDataBase() {
			 
			 SQLiteDatabase checkDB = null;
			 
				try {
			 
				String myPath = DB_PATH + DB_NAME;
						checkDB = SQLiteDatabase.openDatabase(myPath, null,
							SQLiteDatabase.OPEN_READWRITE);
			 
				} catch (SQLiteException e) {
					// database does't exist yet.
				}
	 
	 			if (checkDB != null) {
					checkDB.close();
				}
	 
				return checkDB != null;
		}
		
		
		private void copyDataBase() throws IOException {
			 // Open DB in assets
			
			InputStream myInput = myContext.getAssets().open(DB_NAME);
			
			String outFileName = DB_PATH + DB_NAME;

			OutputStream myOutput = new FileOutputStream(outFileName);

			// Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {

				myOutput.write(buffer, 0, length);

			}

			myOutput.flush();
			myOutput.close();
			myInput.close();

		}
		
		
		/**
		 * Sets the shared db field that get, getTable and every query and update method use. It
		 * throws SQLException if the file cannot be opened.
		 */
		public void openDataBase() throws SQLException {
			String myPath = DB_PATH + DB_NAME;
			db = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);

		}
		
		/**
		 * Closes the handle from openDataBase as well as any database the superclass opened
		 * through getReadableDatabase.
		 */
		@Override
		public synchronized void close() {

			if (db != null)
				db.close();

			super.close();

		}
		
		/**
		 * Both callbacks are empty because the schema and data come from the copied asset file.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

		
	// get data
		
		public String get(int sel) {
			// s stays null when no zekr row matches. Rows (3,"a") and (4,"b") give "/ 3/ a/ 4/ b".
			// An exception during reading is swallowed, and whatever was built so far is returned.
			String s = null;
			
			Cursor c = db.rawQuery("SELECT * FROM " + ZEKRTB+" where "+ CATEG_ID + "="+sel,null);

			try {

				if (c.moveToFirst()) {
					
					do {
				       s=(s == null ? "" : s)+"/ "+ c.getInt(c.getColumnIndex(ID))+"/ " + c.getString(c.getColumnIndex(DISCRIPTION));   
					} while (c.moveToNext());}
					}
			catch (Exception er){}
			finally {
				c.close();
			}
		
			return s;}

	
		
		/**
		 * Builds one Bean per category row with id, name, abstract name, bookmark flag and weight,
		 * in cursor order. An empty table gives an empty list.
		 */
		public List<Bean> getCategoryList() {
			
			List<Bean> beanList = new ArrayList<Bean>();
			
			String selectQuery = "SELECT* FROM "+CATEGORYTB;
			
			// cursor is a field shared with getCategoryBookList rather than a local variable.
			cursor = db.rawQuery(selectQuery, null);
			
			if (cursor.moveToFirst() ) {
				
				do {
					bean = new Bean();
					bean.setId(cursor.getInt(cursor
							.getColumnIndex(ID)));
					bean.setName(cursor.getString(cursor
							.getColumnIndex(NAME)));
					bean.setAbst_name(cursor.getString(cursor
							.getColumnIndex(ABS_NAME)));
					bean.setBookmarkd(cursor.getInt(cursor
							.getColumnIndex(BOOKMARKED)));
					bean.setWeight(cursor.getInt(cursor
							.getColumnIndex(WEIGHT)));
					
					// add to list
					beanList.add(bean); 
					
				} while (cursor.moveToNext());
				
			}
			
			// After the cursor, the shared db is closed too, so the caller has to call
			// openDataBase again before using this helper.
			cursor.close();
			//  close data base
			db.close();
			// Return list data
			return beanList;
			
		}

		
		
		// Get book marked categories
	public List<Bean> getCategoryBookList() {
		
		List<Bean> beanList = new ArrayList<Bean>();
		
		// Same mapping as getCategoryList, limited to rows whose bookmarked column is 1. It also
		// closes db at the end.
		String selectQuery = "SELECT* FROM "+CATEGORYTB+ " where " + BOOKMARKED+"=1";
		
		cursor = db.rawQuery(selectQuery, null);
		
		if (cursor.moveToFirst() ) {
			
			do {
				bean = new Bean();
				bean.setId(cursor.getInt(cursor
						.getColumnIndex(ID)));
				bean.setName(cursor.getString(cursor
						.getColumnIndex(NAME)));
				bean.setAbst_name(cursor.getString(cursor
						.getColumnIndex(ABS_NAME)));
				bean.setBookmarkd(cursor.getInt(cursor
						.getColumnIndex(BOOKMARKED)));
				bean.setWeight(cursor.getInt(cursor
						.getColumnIndex(WEIGHT)));
				
				// add to list
				beanList.add(bean); 
				
			} while (cursor.moveToNext());
			
		}
		
		cursor.close();
		//  close data base
		db.close();
		// Return list data
		return beanList;
		
	}

	
	/**
	 * Maps zekr rows of one category to Beans with id, description, abstract description, hint and
	 * counter_num. Any exception is swallowed and the list built so far is returned.
	 */
	public  List<Bean> getAzkarDesc(int sel) {
		List<Bean> beanList = new ArrayList<Bean>();
		
		Cursor c = db.rawQuery("SELECT * FROM " + ZEKRTB + " where "+ CATEG_ID + "="+sel, null);
		
		try {
			if (c != null) {
				
				// Walks from the last row back to the first, so the list is in reverse query
				// order: rows with ids 1, 2, 3 come back as 3, 2, 1.
				if (c.moveToLast()) {
					
					do {
						Bean bean = new Bean();
						bean.setId(c.getInt(c.getColumnIndex(ID)));
						bean.setDescript(c.getString(c.getColumnIndex(DISCRIPTION)));
						bean.setDescript_abst(c.getString(c.getColumnIndex(DISCRIPTION_ABST)));
						bean.setHint(c.getString(c.getColumnIndex(HINT)));
						bean.setCounter_num(c.getInt(c.getColumnIndex(COUNT_NUM)));
						
						// add to list
						beanList.add(bean);
						
					} while (c.moveToPrevious());
				}
				
			}
				
		} catch (Exception er) {
			
		} 
		finally {
			c.close();

		}
		
				
		return beanList;
	}
	
	// Get book marked value 
	// true == 1
	// false == 0
	
	public int checkBookMark(int id){
		
		// Returns the bookmarked value of the last matching category row, or 0 when none matches
		// or reading fails.
		int bookValue = 0;
		Cursor c = db.rawQuery("SELECT * FROM " + CATEGORYTB + " where "+ ID + "="+id, null);

		try {

			if (c.moveToFirst()) {
				
				do {
					
					bookValue= c.getInt(c.getColumnIndex(BOOKMARKED));   
				} while (c.moveToNext());
				
				}
			}
			catch (Exception er){
				return bookValue;				
			}
			finally {
				c.close();

			}
		return bookValue;
		
	}
	
	// Update / Save BookMark
	// true == 1
	// false == 0
	
public int updateBookMark(long id,int value) {
	
	// Writes value (1 bookmarked, 0 not) into the category row whose _id equals id. It returns
	// db.update's count of changed rows, which is 0 when no row matches.
	Log.d("**BookMarked**", ""+value );

    ContentValues con = new ContentValues();
    con.put(BOOKMARKED, value); // 0 no 1 ok
        Log.d("bookmarked", "id: " + id +" || value || "+value);
           
        return db.update(CATEGORYTB, con, ID + " ='" + id + "'", null);
      }

	
}
