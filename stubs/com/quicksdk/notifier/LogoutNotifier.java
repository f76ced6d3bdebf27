// Stand-in for the QuickSDK channel SDK, not the SDK itself.
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String msg, String trace);
}
