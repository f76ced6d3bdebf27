// Stand-in for the QuickSDK channel SDK, not the SDK itself.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

	public static Payment instance = new Payment();

	public OrderInfo orderInfo;
	public GameRoleInfo gameRoleInfo;
	/** Unpaid, unless a test's own call sets it. */
	public boolean paid;

	public static Payment getInstance(){ return instance; }

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role){
		orderInfo = order;
		gameRoleInfo = role;
		if (paid){
			QuickSDK.getInstance().payNotifier.onSuccess("sdk-" + order.cpOrderID, order.cpOrderID, order.extrasParams);
		}else{
			QuickSDK.getInstance().payNotifier.onFailed(order.cpOrderID, "not paid", "the channel took no payment");
		}
	}
}
