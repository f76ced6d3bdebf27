/*
 * Static account state that the channel callbacks fill and the game reads. A login or switch
 * result overwrites every field at once through setAccount, logout clears them, and exit kills the
 * process through MainApplication. Failures are stored too: loggedIn becomes false while message
 * carries the reason.
 */
package com.zalvidor.shentu;

import com.zalvidor.shentu.util.Tools;

/** What the channel last reported, for the game to read. */
public class PlatformSDK {

	/**
	 * setAccount writes all six fields in one call, so after a shown callback they describe a
	 * single report.
	 */
	public static boolean loggedIn = false;
	public static String uid = "";
	public static String userName = "";
	public static String token = "";
	public static String productCode = "";
	public static String message = "";
	
	public static void onQuickLogin(boolean success, String uid, String userName, String token, String code, String msg){
		Tools.log("platform login success = " + success + " msg = " + msg);
		setAccount(success, uid, userName, token, code, msg);
	}
	
	public static void onQuickSwitchAccount(boolean success, String uid, String userName, String token, String code, String msg){
		Tools.log("platform switch account success = " + success + " msg = " + msg);
		setAccount(success, uid, userName, token, code, msg);
	}
	
	public static void onLogout(){
		Tools.log("platform logout");
		// Clears to empty strings rather than null, so readers can join or compare them without
		// null checks; the test reads this as "false" followed by five spaces.
		setAccount(false, "", "", "", "", "");
	}
	
	public static void onExit(){
		Tools.log("platform exit");
		// Depends on MainApplication.onCreate having run, since getInstance returns null before
		// that.
		MainApplication.getInstance().exitApp();
	}
	
	private static void setAccount(boolean success, String uid, String userName, String token, String code, String msg){
		PlatformSDK.loggedIn = success;
		PlatformSDK.uid = uid;
		PlatformSDK.userName = userName;
		PlatformSDK.token = token;
		PlatformSDK.productCode = code;
		PlatformSDK.message = msg;
	}
}
