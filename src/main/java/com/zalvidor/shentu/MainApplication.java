/*
 * Application class that keeps a static handle to itself, reads string meta-data from the
 * manifest's application element, and ends the app by killing its own process.
 */
package com.zalvidor.shentu;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.zalvidor.shentu.util.Tools;

public class MainApplication extends Application {

	private static MainApplication instance = null;
	
	public static MainApplication getInstance(){
		return instance;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		// Set here rather than in a constructor, so getInstance returns null until Android has run
		// onCreate.
		instance = this;
	}
	
	//读取manifest中application的meta-data, 没有时返回默认值
	public String getAppMetaDataString(String name, String defaultValue){
		try {
			// The metaData bundle is filled only when GET_META_DATA is passed; otherwise it is
			// null.
			Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
			// A value the manifest stores as a number or boolean is not a String in the Bundle, so
			// getString returns the default for it.
			return metaData == null ? defaultValue : metaData.getString(name, defaultValue);
		} catch (PackageManager.NameNotFoundException e) {
			return defaultValue;
		}
	}
	
	public void exitApp(){
		Tools.log("exit app");
		Process.killProcess(Process.myPid());
	}
}
