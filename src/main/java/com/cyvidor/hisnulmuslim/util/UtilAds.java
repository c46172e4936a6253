package com.cyvidor.hisnulmuslim.util;

/**
 * Set your ads id here 
 * 
 */

public class UtilAds {

	// APPNEXT
	public static String APPNEXTID = "YOUR_APPNEXT_ID";
	
	// Admob
	public static String ADMOBINID = "YOUR_ADMOB_AD_UNIT_ID";
	
	// HeyZeb
	public static String HEYZEBID = "YOUR_HEYZAP_ID";
	
	
	
}
