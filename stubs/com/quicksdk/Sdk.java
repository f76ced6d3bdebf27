// Stand-in for the QuickSDK channel SDK, not the SDK itself.
package com.quicksdk;

import android.app.Activity;

public class Sdk {

	private static final Sdk instance = new Sdk();

	public static Sdk getInstance(){ return instance; }

	public void init(Activity activity, String productCode, String productKey){
		if (productCode.isEmpty() || productKey.isEmpty()){
			QuickSDK.getInstance().initNotifier.onFailed("product code or key is empty", "");
		}else{
			QuickSDK.getInstance().initNotifier.onSuccess();
		}
	}

	/** The channel's exit box, confirmed at once. */
	public void exit(Activity activity){
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}
}
