// Stand-in for the QuickSDK channel SDK, not the SDK itself.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {

	public static QuickSDK instance = new QuickSDK();

	public InitNotifier initNotifier;
	public LoginNotifier loginNotifier;
	public LogoutNotifier logoutNotifier;
	public SwitchAccountNotifier switchAccountNotifier;
	public PayNotifier payNotifier;
	public ExitNotifier exitNotifier;
	public boolean showExitDialog;

	public static QuickSDK getInstance(){ return instance; }
	public void setInitNotifier(InitNotifier notifier){ initNotifier = notifier; }
	public void setLoginNotifier(LoginNotifier notifier){ loginNotifier = notifier; }
	public void setLogoutNotifier(LogoutNotifier notifier){ logoutNotifier = notifier; }
	public void setSwitchAccountNotifier(SwitchAccountNotifier notifier){ switchAccountNotifier = notifier; }
	public void setPayNotifier(PayNotifier notifier){ payNotifier = notifier; }
	public void setExitNotifier(ExitNotifier notifier){ exitNotifier = notifier; }
	/**
	 * Returns a field the tests set, false until set, not the channel's own answer.
	 */
	public boolean isShowExitDialog(){ return showExitDialog; }
}
