package com.cyvidor.hisnulmuslim.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cyvidor.azkar.hasnalmuslim.R;
import com.cyvidor.hisnulmuslim.db.DatabaseHelper;

import java.util.List;

/**
 * A list adapter for category rows, each showing a serial number, a name and a bookmark checkbox
 * that writes straight to the database.
 */
public class MySimpleArrayAdapter extends ArrayAdapter<Bean> {
	
	 Bean bean;
	 public List<Bean> azkarList;

	  private final Context context;

	  public static float txtSize=15;
	  private String count;
	  boolean[] checkBoxState;

	private SharedPreferences sharedPreferences;
	String font;
	private boolean avail=false;
	private Typeface type;
	private String wordType;
	private DatabaseHelper db;

	  public MySimpleArrayAdapter(Activity context, int[] resourceId,List<Bean> values){

	    super(context, R.layout.azkarrow,values);
	    this.context = context;
	    azkarList=values;
	    
	    // init list 
	    checkBoxState = new boolean[azkarList.size()];
	    for (int i = 0; i < checkBoxState.length; i++)
	    	checkBoxState[i] = azkarList.get(i).getBookmarkd() == 1;
	    
	    // Used only by the checkbox listener, which reopens the database before each write.
	    db= new DatabaseHelper(context);

			
		// To read application settings
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		String fontType = sharedPreferences.getString("FONT", "1.ttf");
		wordType = sharedPreferences.getString("ZBR", "بدون تشكيل");

		if (fontType.equals(context.getResources().getString(
				R.string.settings_font_spinner_default))) {

			avail = false;

		} else if (fontType.equals("الخط 1")) {

			avail = true;
			font = "1.ttf";

		} else if (fontType.equals("الخط  2")) {

			avail = true;
			font = "2.ttf";

		} else if (fontType.equals("الخط 3")) {

			avail = true;
			font = "3.ttf";

		} else if (fontType.equals("الخط 4")) {

			avail = true;
			font = "4.ttf";

		} else if (fontType.equals("الخط 5")) {

			avail = true;
			font = "5.ttf";
		}

		// font stays null unless one of the labels above matched.
		if (avail) {

			type = Typeface.createFromAsset(context.getAssets(), "font/" + font);

		
		}
	    
  	  
	  }

	  @Override
	  public View getView(final int position, View convertView, ViewGroup parent) {
		  
		  Holder holderObj = null;	
		  
		  LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  
		  bean = azkarList.get(position);
		  
			// checkBoxState starts from the beans in the constructor; a newly inflated row view
			// takes it from the bean again, and every view gets it from checkBoxState below.
			if (convertView == null) {
					convertView = inflater.inflate(R.layout.azkarrow,
							parent, false);
					holderObj = new Holder(convertView);
					convertView.setTag(holderObj);
					
					/*
					 * Save the checkBoxState of checkBoxes in the list view 
					 * and update them 
					 * from the Data Base as per stored data
					 * 
					 * checkBoxState is a array of type boolean
					 * 
					 * we used 1 idicate that the value is true
					 * and 0 idicate the value is false :}
					 *    
					 *  Remember :  boolean[] checkBoxState;
					 */
					
					int bookMarkd = azkarList.get(position).getBookmarkd();
					
						if(bookMarkd == 1){// YES
							
							    checkBoxState[position] = true;
								holderObj.check.setChecked(true);
								
							}else{
							
								checkBoxState[position] = false;
								holderObj.check.setChecked(false);
							}
					
					
			} else {
					holderObj = (Holder) convertView.getTag();
			}
			
	        
	        // if font != ""
	        if (font != "") {
			holderObj.tv_name.setTypeface(type); }
	        
	        holderObj.tv_name.setTextSize(txtSize);
	              		
            // check the word sate , weather with tashkeel or without 
            if(wordType.equals("بدون تشكيل")){
            	holderObj.tv_name.setText(bean.getName()); 
            }else{
            	 holderObj.tv_name.setText(bean.getAbst_name());
            }
            
           
            // Counter char 
              if (bean.getId()< 10)
            	{
            		count = "00" + bean.getId();
            		
            	}
            	
            	else if(bean.getId()> 9 && bean.getId()< 100)
            	{
            		count = "0" + bean.getId();
            		
            	}
            	 
            else {count = ""+ bean.getId();
               
            }
            
             holderObj.tv_serial.setText(count);     
             
             // This is reapplied on every call because a recycled view may still show another
             // row's state.
             holderObj.check.setChecked(checkBoxState[position]);
			
			   // A final copy is needed so the anonymous listener can capture it.
			   final Holder holder = holderObj;
			   
		        // The listener is replaced on every call, so a recycled view writes to its current
		        // position, not the one it was first built for.
		        holderObj.check.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		           
		            // getCategoryList closes the handle, so it is reopened before each update.
		            db.openDataBase();
		            
		        	///// Here , check value of the checkbox
		        	/////////////////////////////////////////
		        	
		        	// The Holder pattern is based on the idea that when a new 
		        	// view needs to be supplied, we query it for its tag 
		        	// (which can be anything)
		        	///////////////////////////////////////////////
                
		        	if (holder.check.isChecked()) {

		        	db.updateBookMark(azkarList.get(position).getId(), 1); // true == 1
		        	
		        		checkBoxState[position] = true;
		        	
		        	} else {
		        		checkBoxState[position] = false;
		        		
		        		db.updateBookMark(azkarList.get(position).getId(), 0); // false == 0
	            	}
		        	
		            }
		        });
		        
		        
			    return convertView;
			  }
	  

	 public boolean[] getCheckBoxState(){
		  return checkBoxState;}

}
