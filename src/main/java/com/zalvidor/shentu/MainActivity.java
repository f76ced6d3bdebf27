/*
 * Game entry activity: on create it prepares QuickDelegate, then initializes the channel SDK with
 * the product code and key from manifest meta-data.
 */
package com.zalvidor.shentu;

import android.app.Activity;
import android.os.Bundle;

import com.quicksdk.Sdk;
import com.zalvidor.shentu.sdk.QuickDelegate;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//先注册监听, 再初始化SDK
		QuickDelegate.getInstance().init();
		// Android runs Application.onCreate before any activity's onCreate, so instance is already
		// set here.
		MainApplication app = MainApplication.getInstance();
		Sdk.getInstance().init(this, app.getAppMetaDataString("com.quick.ProductCode", ""), 
				app.getAppMetaDataString("com.quick.ProductKey", ""));
	}
}
