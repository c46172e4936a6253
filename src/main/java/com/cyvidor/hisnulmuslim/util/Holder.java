package com.cyvidor.hisnulmuslim.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvidor.azkar.hasnalmuslim.R;

//
//	The Holder Pattern is a performance optimization to avoid findViewById()calls on Views when a Viewhas already been inflated. 
//
//	When you extend an ArrayAdapter, you override the getView(int, View, ViewGroup)method,
//	which is called for each View you are inflating from your layout which you passed to the super constructor of ArrayAdapter.
//
class Holder {
	/**
	 * These cache the three row views, looked up once per inflated row. getView stores the holder
	 * as the view tag and reuses it for recycled rows.
	 */
	CheckBox check;
	TextView tv_name;
	TextView tv_serial;

	public Holder(View convertView) {

		check = (CheckBox) convertView.findViewById(R.id.checkbRow);
		tv_name = (TextView) convertView.findViewById(R.id.tv_row);
		tv_serial = (TextView) convertView.findViewById(R.id.tv_serial);
	}
}
