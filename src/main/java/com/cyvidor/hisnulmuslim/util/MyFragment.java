/*
 * Shows one text message passed in through the fragment's arguments, styled from the default
 * shared preferences. newInstance stores the message under EXTRA_MESSAGE. onCreateView reads it
 * back, maps the "FONT" preference label to an asset font, and applies that typeface and the
 * static size to the inflated TextView.
 */
package com.cyvidor.hisnulmuslim.util;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvidor.azkar.hasnalmuslim.R;

public class MyFragment extends Fragment {
	
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    /**
     * Shared by every instance and read only in onCreateView, so a change reaches views created
     * afterwards, not those already shown.
     */
    public static float size=18;

    /**
     * Puts the message in the arguments Bundle, where onCreateView expects to find it.
     */
    public static final MyFragment newInstance(String message)
    {
        MyFragment f = new MyFragment();
        Bundle bdl = new Bundle(1);
        bdl.putString(EXTRA_MESSAGE, message);
        f.setArguments(bdl);
        return f;
    }
    
    private String wordType ;
    private String font ;
    private SharedPreferences sharedPreferences;
    private boolean avail ;
    private Typeface type;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        String message = getArguments().getString(EXTRA_MESSAGE);
        
        
    	// To read application settings
    			sharedPreferences = PreferenceManager
    					.getDefaultSharedPreferences(getActivity());
   	 
    			// The default "1.ttf" equals none of the literal labels compared below.
    			String fontType = sharedPreferences.getString("FONT", "1.ttf");
    			wordType = sharedPreferences.getString("ZBR", 
    					"بدون تشكيل");
   	 
    			// A label that matches no branch leaves avail at its field default of false, so no
    			// font is loaded.
    			if (fontType.equals(getResources().getString(
    					R.string.settings_font_spinner_default))) {

    				avail = false;
    				font = "";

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

    			// The file comes from the assets font folder: "الخط 3" loads "font/3.ttf".
    			if (avail) {
    				type = Typeface.createFromAsset(this.getActivity()
    						.getAssets(), "font/" + font); 
    			}
    			
    			
        View v = inflater.inflate(R.layout.myfragment_layout, container, false);
        TextView messageTextView = (TextView)v.findViewById(R.id.tvDescrptn);
        
        // type is still null when no font was chosen, and a null typeface leaves the TextView on
        // the default face.
        messageTextView.setTypeface(type);
        messageTextView.setText(message);
        messageTextView.setTextSize(size);
        
        
        return v;
    }
}
