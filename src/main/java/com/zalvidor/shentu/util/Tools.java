/*
 * Sends debug messages to the Android log under one tag, which tests filter on.
 */
package com.zalvidor.shentu.util;

import android.util.Log;

public class Tools {

	public static final String TAG = "shentu";
	
	public static void log(String msg){
		Log.d(TAG, msg);
	}
}
