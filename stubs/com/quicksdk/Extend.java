// Stand-in for the QuickSDK channel SDK, not the SDK itself.
package com.quicksdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Extend {

	public static Extend instance = new Extend();

	public int channelType;
	public Map<String, String> extrasConfig = new HashMap<>();
	public Set<Integer> supportedFunctions = new HashSet<>();
	public List<Integer> calledFunctions = new ArrayList<>();

	public static Extend getInstance(){ return instance; }
	public int getChannelType(){ return channelType; }
	public String getExtrasConfig(String param){ return extrasConfig.get(param); }
	public boolean isFunctionSupported(int function){ return supportedFunctions.contains(function); }
	/**
	 * Only records the id; the SDK's callFunction runs the channel's function.
	 */
	public void callFunction(Activity activity, int function){ calledFunctions.add(function); }
}
