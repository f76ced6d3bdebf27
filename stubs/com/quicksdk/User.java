// Stand-in for the QuickSDK channel SDK, not the SDK itself.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {

	public static User instance = new User();

	/** The player's account; none closes the login window. */
	public UserInfo account;
	public UserInfo loggedIn;
	public GameRoleInfo gameRoleInfo;
	public boolean createRole;

	public static User getInstance(){ return instance; }

	/**
	 * Answers at once from the account field and shows nothing; the SDK's login opens the
	 * channel's login screen.
	 */
	public void login(Activity activity){
		loggedIn = account;
		if (account == null){
			QuickSDK.getInstance().loginNotifier.onCancel();
		}else{
			QuickSDK.getInstance().loginNotifier.onSuccess(account);
		}
	}

	public void logout(Activity activity){
		if (loggedIn == null){
			QuickSDK.getInstance().logoutNotifier.onFailed("no account is logged in", "");
		}else{
			loggedIn = null;
			QuickSDK.getInstance().logoutNotifier.onSuccess();
		}
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole){
		gameRoleInfo = info;
		createRole = isCreateRole;
	}
}
