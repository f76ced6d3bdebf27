/*
 * Connects the game's PlatformSDK layer to the QuickSDK channel library. init registers listeners
 * on the QuickSDK singleton: login, account-switch, logout-success and exit-success results are
 * passed on to static PlatformSDK callbacks, while init, pay, and the logout and exit failures are
 * only logged. The static action methods (doLogin, doLogout, setData, exit, pay) post their SDK
 * calls onto the given Activity's UI thread and do nothing when that Activity is null. The
 * listeners only exist after init has been called. The Extend wrappers at the end query the
 * channel type, extra config values and optional channel features.
 */
package com.zalvidor.shentu.sdk;

import android.app.Activity;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.PlatformSDK;
import com.zalvidor.shentu.util.Tools;

public class QuickDelegate {

	/**
	 * Created on the first getInstance call. Apart from init, every member is static, so this
	 * object carries no state of its own.
	 */
	private static QuickDelegate instance = null;
	
	public static QuickDelegate getInstance(){
		if (instance == null){
			instance = new QuickDelegate();
		}
		
		return instance;
	}
	
	//初始化快接入
	public void init(){

		
		//设置初始化监听
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() { 

			@Override 
			public void onSuccess() { 

				Tools.log("quick init success");
			} 
			
			@Override 
			public void onFailed(String msg, String trace) { 
				
				Tools.log("quick init fail = " + msg);
			} 
		});
		
		//设置登录监听

		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() { 
			
			@Override 
			public void onSuccess(final UserInfo userInfo) { 
				
				// A null userInfo is reported to the game as a failed login with empty fields,
				// which keeps the game from entering.
				if (userInfo != null) { 
					
					Tools.log("login success UserID:  " + userInfo.getUID() + " UserName:  " 
							+ userInfo.getUserName());
					
					// On success the error argument is empty, and the manifest product code
					// travels with the uid, name and token.
					PlatformSDK.onQuickLogin(true, userInfo.getUID(), userInfo.getUserName(), userInfo.getToken(), getProductCode(), "");
				}else { 
					//获取userInfo数据失败，不允许游戏进入
					PlatformSDK.onQuickLogin(false, "", "", "", "", "userInfo 错误");
				} 
			} 
			@Override 
			public void onFailed(String msg, String trace) { //登录失败
				
				Tools.log("login failed:" + msg);
				Tools.log("login failed:" + trace);
				
				// Login failures and cancels use the same failure call as a null userInfo; only
				// the message differs, for example a "登陆失败:" prefix before the SDK's message.
				PlatformSDK.onQuickLogin(false, "", "", "", "", "登陆失败:" + msg);
			} 
			@Override 
			public void onCancel(){ 
				
				Tools.log("login cancel");
				PlatformSDK.onQuickLogin(false, "", "", "", "", "取消登陆");
			} 
		});
		
		//设置注销监听
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() { 
			
			@Override
			public void onSuccess() { 
				
				Tools.log("logout success");				
				// Only a successful logout notifies PlatformSDK. A failed logout is just logged,
				// so the game keeps its logged-in state.
				PlatformSDK.onLogout();
			} 

			@Override 
			public void onFailed(String msg, String trace) { 
				
				Tools.log("logout failed:" + msg);				
			} 
		});
		
		//设置账户切换监听
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() { 

			@Override 
			public void onSuccess(UserInfo userInfo) {				
				if (userInfo != null) { 
					// 执行账户切换回调逻辑
					Tools.log("SwitchAccount success UserID:  " + userInfo.getUID() + " UserName:  " 
							+ userInfo.getUserName());
					
					// Mirrors the login success path, with the same argument order, but it goes to
					// onQuickSwitchAccount instead of onQuickLogin.
					PlatformSDK.onQuickSwitchAccount(true, userInfo.getUID(), userInfo.getUserName(), userInfo.getToken(), getProductCode(), "");
					
				}else { 
					//获取userInfo数据失败，不允许游戏进入
					PlatformSDK.onQuickSwitchAccount(false, "", "", "", "", "userInfo 错误");
				} 
			} 

			@Override 
			public void onFailed(String msg, String trace) { 
				
				Tools.log("SwitchAccount failed:" + msg);
				PlatformSDK.onQuickSwitchAccount(false, "", "", "", "", "登陆失败:" + msg);
			} 

			@Override 
			public void onCancel() { 
				
				Tools.log("SwitchAccount cancel");

				PlatformSDK.onQuickSwitchAccount(false, "", "", "", "", "取消登陆");
			} 
		});
		
		//设置支付监听
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			// None of the three payment outcomes is forwarded to PlatformSDK; success, failure and
			// cancel only write logs.
			@Override
			public void onSuccess(final String sdkOrderID, String cpOrderID, final String extrasParams) {	
				
				Tools.log("pay success, sdkOrderID:" + sdkOrderID + ", cpOrderID:" + cpOrderID);
			}
			
			@Override
			public void onFailed(String cpOrderID, String msg, String trace) {						
				
				Tools.log("pay failed cpOrderID:" + cpOrderID + ", message:" + msg);
				Tools.log(trace);					
			}
			
			@Override
			public void onCancel(String cpOrderID) {				
				
				Tools.log("pay cancel cpOrderID:" + cpOrderID);
			}
		}); 
		
		//设置退出监听
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() { 
			
			@Override 
			public void onFailed(String msg, String trace) {					
				
				Tools.log("exit failed:" + msg);				
			} 
			
			@Override 
			public void onSuccess() {		
				
				Tools.log("quick on exit");				
				// Only an exit success reaches PlatformSDK.onExit; an exit failure is just logged.
				PlatformSDK.onExit();
			}
		});

	}
	
	/**
	 * Reads the com.quick.ProductCode manifest meta-data value, falling back to "default". It then
	 * strips every brace character, so "{abc}" becomes "abc" and "a{b}c" becomes "abc".
	 */
	private static String getProductCode(){
		String code = MainApplication.getInstance().getAppMetaDataString("com.quick.ProductCode", "default");
		
		code = code.replace("{", "");
		code = code.replace("}", "");
		
		Tools.log("code = " + code);
		return code;
	}
	
	//登陆
	public static void doLogin(final Activity act){
		if(act!=null){
			// The SDK login call is posted to the UI thread, so doLogin returns before login
			// starts. The result arrives later through the LoginNotifier set in init.
			act.runOnUiThread(new Runnable() {
				
				public void run() {			
					
					User.getInstance().login(act); //登录
				}
			});
		}
	}
	
	/**
	 * Logs the request even when act is null, but the logout call only happens for a non-null
	 * Activity.
	 */
	public static void doLogout(final Activity act){
		Tools.log("do logout");
		if(act!=null){
			act.runOnUiThread(new Runnable() {
    			public void run() {
    				
    				User.getInstance().logout(act);
    			}
    		});
		}
	}
	
	/**
	 * Reports the current role to the SDK. Every value is passed as a string, and isCreatRole is
	 * handed straight to setGameRoleInfo to mark a role creation.
	 */
	public static void setData(final Activity act, boolean isCreatRole, 
			final String roleID, final String roleName, final String roleLV, final String serverID, 
			final String serverName, final String balance, final String vip, final String partyName,
			final String roleCTime, final String partyID, final String roleGender, final String rolePower,
			final String partyRoleID, final String partyRoleName, final String professionID, 
			final String profession, final String friendlist){
		
		Tools.log("set data level = " + roleLV);
		
		if(act!=null){
			act.runOnUiThread(new Runnable() {

				public void run() {
					// The info object is built inside the UI-thread runnable, so it uses the
					// argument values captured when setData was called.
					final GameRoleInfo gameRoleInfo = new GameRoleInfo();
					gameRoleInfo.setServerID(serverID); //设置区服id
			    	gameRoleInfo.setServerName(serverName); //设置区服
			    	gameRoleInfo.setGameRoleName(roleName); //设置游戏角色名称
			    	gameRoleInfo.setGameRoleID(roleID); //设置角色id
			    	gameRoleInfo.setGameBalance(balance);  //设置角色游戏币余额
			    	gameRoleInfo.setVipLevel(vip);  //设置VIP等级
			    	gameRoleInfo.setGameUserLevel(roleLV); //设置角色等级
			    	gameRoleInfo.setPartyName(partyName);  //设置所属帮派
			    	gameRoleInfo.setRoleCreateTime(roleCTime); //设置角色创建时间
			    	gameRoleInfo.setPartyId(partyID); //设置帮派id
			    	gameRoleInfo.setGameRoleGender(roleGender);  //设置角色性别
			    	gameRoleInfo.setGameRolePower(rolePower); //设置角色战力
			    	gameRoleInfo.setPartyRoleId(partyRoleID); //设置角色在帮派中的id
			    	gameRoleInfo.setPartyRoleName(partyRoleName); //设置角色在帮派中的名称
			    	gameRoleInfo.setProfessionId(professionID);//设置角色职业id
			    	gameRoleInfo.setProfession(profession);  //设置角色职业名称
			    	gameRoleInfo.setFriendlist(friendlist);//设置好友关系
			    	
			    	Tools.log("222 set data level = " + roleLV);
			    	User.getInstance().setGameRoleInfo(act, gameRoleInfo, isCreatRole); //(建议)上传游戏角色数据
				}
			});
		}
	}
	
	public static void exit(final Activity act){
		if(act!=null){
			act.runOnUiThread(new Runnable() {
				
				public void run() {
					
					// The SDK decides whether a confirmation dialog is needed. Without one, the
					// else branch closes the app directly, and PlatformSDK.onExit is not called on
					// that path.
					if (QuickSDK.getInstance().isShowExitDialog()) {
				    	
				    	// 调用显示渠道退出界面/确认框, 部分渠道没有退出界面, 由SDK显示确认框
						Tools.log("show exit Dialog");
						Sdk.getInstance().exit(act);
			    	}
			        else{
			        	// 不显示退出确认框, 直接退出游戏 
			        	MainApplication.getInstance().exitApp();
			        }
				}
			});
		}
	}
	
	/**
	 * Starts a purchase. count is an int and amount a double; both go straight into OrderInfo with
	 * no range checks.
	 */
	public static void pay(final Activity act, final String roleID, 
			final String roleName, final String roleLV, final String serverID, 
			final String serverName, final String balance, final String vip, 
			final String partyName, final String orderID, final String goodsName, 
			final String goodsID, final int count, final double amount,
			final String extrasParams){	
		
		if(act!= null){
			act.runOnUiThread(new Runnable() {
				
				public void run() {									
						
					// Only eight role fields are set here, fewer than in setData; the party id,
					// profession and similar fields stay unset for payment.
					final GameRoleInfo gameRoleInfo = new GameRoleInfo();
					gameRoleInfo.setServerID(serverID); //设置区服id
			    	gameRoleInfo.setServerName(serverName); //设置区服
			    	gameRoleInfo.setGameRoleName(roleName); //设置游戏角色名称
			    	gameRoleInfo.setGameRoleID(roleID); //设置角色id
			    	gameRoleInfo.setGameUserLevel(roleLV); //设置角色等级
			    	gameRoleInfo.setVipLevel(vip);  //设置VIP等级
			    	gameRoleInfo.setGameBalance(balance);  //设置角色游戏币余额
			    	gameRoleInfo.setPartyName(partyName);  //设置所属帮派
					
					//支付
					final OrderInfo orderInfo = new OrderInfo();
			    	// orderID becomes the CP order id, which is the value the pay listeners log.
			    	orderInfo.setCpOrderID(orderID);	        //订单号
			    	orderInfo.setGoodsName(goodsName);     //商品名称
			    	orderInfo.setCount(count);             //此次购买商品数量
			    	orderInfo.setAmount(amount);             //花费金额
			    	orderInfo.setGoodsID(goodsID);           //商品id
			    	orderInfo.setExtrasParams(extrasParams);
			    	// The payment runs asynchronously, so pay returns before any outcome is known.
			    	Payment.getInstance().pay(act, orderInfo, gameRoleInfo); //支付
					
				}
			});
		}
	}
	
	/**
	 * This and the next two methods pass straight through to the Extend singleton and add no
	 * caching or checks.
	 */
	public static int getChannelType(){
		return Extend.getInstance().getChannelType();
	}
	
	public static String getExtrasConfig (String param){
		return Extend.getInstance().getExtrasConfig(param);
	}
	
	public static boolean isFunctionSupported(int function){
		return Extend.getInstance().isFunctionSupported(function);
	}
	
	public static void callFunction(Activity activity, int function){
		// Unsupported function codes are silently ignored, so a caller cannot tell a skipped call
		// from one that ran without first calling isFunctionSupported itself.
		if(isFunctionSupported(function)) { 
		    // 已支持，这边进行function的操作调用 
			Extend.getInstance().callFunction(activity, function);
		}
	}
}
