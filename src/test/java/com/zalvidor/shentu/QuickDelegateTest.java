/*
 * Robolectric tests that drive QuickDelegate through the stub channel SDK and check what lands in
 * PlatformSDK and in the log. Each test first installs fresh stub singletons, then builds
 * MainActivity so that its onCreate registers the notifiers and initializes the SDK. Stub calls
 * answer on the same thread, so each result is checked right after its call. Results are read back
 * as one space-joined account string and as counts of exact log messages.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Process;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.zalvidor.shentu.sdk.QuickDelegate;
import com.zalvidor.shentu.util.Tools;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class QuickDelegateTest {

	private Activity activity;

	@Before
	public void launch(){
		// The stub singletons are public statics, so they are replaced before every test;
		// otherwise paid, account and notifier state would carry over from one test to the next.
		QuickSDK.instance = new QuickSDK();
		User.instance = new User();
		Payment.instance = new Payment();
		Extend.instance = new Extend();
		// setup() takes the activity through onCreate, so QuickDelegate init and Sdk.init have
		// both run before any test body.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static long logged(String msg){
		// Counts exact matches only, so a message with extra text is not counted; Robolectric
		// clears ShadowLog between tests.
		return ShadowLog.getLogsForTag(Tools.TAG).stream().filter(item -> item.msg.equals(msg)).count();
	}

	private static String account(){
		// Joins with single spaces, so empty fields show up as runs of spaces, e.g. a cleared
		// account is "false" followed by five spaces.
		return String.join(" ", String.valueOf(PlatformSDK.loggedIn), PlatformSDK.uid, PlatformSDK.userName,
				PlatformSDK.token, PlatformSDK.productCode, PlatformSDK.message);
	}

	@Test
	public void start(){
		QuickSDK sdk = QuickSDK.getInstance();
		for (Object notifier : new Object[] {sdk.initNotifier, sdk.loginNotifier, sdk.logoutNotifier,
				sdk.switchAccountNotifier, sdk.payNotifier, sdk.exitNotifier}){
			assertNotNull(notifier);
		}
		// A single success line shows the init notifier was reached once during activity setup.
		assertEquals(1, logged("quick init success"));
	}

	@Test
	public void login(){
		User.getInstance().account = new UserInfo("1001", "player", "token-1");
		QuickDelegate.doLogin(activity);
		// On success the product code comes out as 12345678 and the message is empty, although
		// this test passes in neither.
		assertEquals("true 1001 player token-1 12345678 ", account());

		User.getInstance().account = null;
		// With no account the stub's login calls onCancel, which is expected to clear the account
		// and store the cancel message.
		QuickDelegate.doLogin(activity);
		assertEquals("false     取消登陆", account());
		QuickSDK.getInstance().loginNotifier.onFailed("network down", "trace");
		assertEquals("false     登陆失败:network down", account());
		QuickSDK.getInstance().loginNotifier.onSuccess(null);
		assertEquals("false     userInfo 错误", account());

		// With a null activity nothing changes: the previous error stays, not the cancel message
		// the stub would otherwise send.
		QuickDelegate.doLogin(null);
		assertEquals("false     userInfo 错误", account());
	}

	@Test
	public void switchAccount(){
		// The test calls the registered notifier directly, as the channel would after a switch in
		// its own menu.
		SwitchAccountNotifier menu = QuickSDK.getInstance().switchAccountNotifier;
		menu.onSuccess(new UserInfo("2002", "other", "token-2"));
		assertEquals("true 2002 other token-2 12345678 ", account());

		menu.onFailed("session expired", "trace");
		assertEquals("false     登陆失败:session expired", account());
		menu.onCancel();
		assertEquals("false     取消登陆", account());
		menu.onSuccess(null);
		assertEquals("false     userInfo 错误", account());
	}

	@Test
	public void logout(){
		User.getInstance().account = new UserInfo("1001", "player", "token-1");
		QuickDelegate.doLogin(activity);
		QuickDelegate.doLogout(activity);
		assertEquals("false     ", account());

		QuickDelegate.doLogout(activity);
		// The second logout finds nothing logged in, so the stub calls onFailed;
		// PlatformSDK.onLogout does not run again and its line stays at one.
		assertEquals(1, logged("logout failed:no account is logged in"));
		assertEquals(1, logged("platform logout"));
	}

	@Test
	public void exit(){
		QuickDelegate.exit(activity);
		// With showExitDialog false (the default), exit kills the process without going through
		// PlatformSDK.onExit.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(0, logged("platform exit"));

		// Clears the killed mark so that the next assertTrue proves a second kill.
		ShadowProcess.reset();
		QuickSDK.getInstance().showExitDialog = true;
		// With the flag set, exit is expected to go through the stub's exit notifier, which
		// confirms at once, logs, and then reaches PlatformSDK.onExit.
		QuickDelegate.exit(activity);
		assertEquals(1, logged("quick on exit"));
		assertEquals(1, logged("platform exit"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	// the fields that hold their own name; the others are unset
	private static int named(GameRoleInfo role) throws IllegalAccessException{
		int count = 0;
		// getFields lists the 17 public String fields; the test passes each field's own name as
		// its value, so a match shows it went to the right setter.
		for (Field field : GameRoleInfo.class.getFields()){
			if (field.getName().equals(field.get(role))) count++;
			else assertNull(field.get(role));
		}
		return count;
	}

	@Test
	public void roleData() throws IllegalAccessException{
		QuickDelegate.setData(activity, true, "gameRoleID", "gameRoleName", "gameUserLevel", "serverID", "serverName",
				"gameBalance", "vipLevel", "partyName", "roleCreateTime", "partyId", "gameRoleGender", "gameRolePower",
				"partyRoleId", "partyRoleName", "professionId", "profession", "friendlist");
		// All 17 match, so setData put every argument in its own field and passed the create-role
		// flag through.
		assertEquals(17, named(User.getInstance().gameRoleInfo));
		assertTrue(User.getInstance().createRole);
	}

	private static void pay(Activity activity){
		QuickDelegate.pay(activity, "gameRoleID", "gameRoleName", "gameUserLevel", "serverID", "serverName", "gameBalance",
				"vipLevel", "partyName", "order-1", "gems", "g1", 3, 6.5, "extra");
	}

	@Test
	public void payment() throws IllegalAccessException{
		pay(activity);
		OrderInfo order = Payment.getInstance().orderInfo;
		assertEquals("order-1 gems g1 3 6.5 extra", order.cpOrderID + " " + order.goodsName + " " + order.goodsID + " "
				+ order.count + " " + order.amount + " " + order.extrasParams);
		// pay fills only the 8 role fields it takes, leaving the other 9 of 17 null.
		assertEquals(8, named(Payment.getInstance().gameRoleInfo));
		// A fresh stub has paid false, so it reports failure and the delegate logs the cp order id
		// with the stub's message.
		assertEquals(1, logged("pay failed cpOrderID:order-1, message:not paid"));

		Payment.getInstance().paid = true;
		pay(activity);
		// The stub builds the sdk order id as "sdk-" plus the cp order id, hence sdk-order-1.
		assertEquals(1, logged("pay success, sdkOrderID:sdk-order-1, cpOrderID:order-1"));

		Payment.getInstance().orderInfo = null;
		// With a null activity pay never reaches the stub, so the orderInfo cleared just before
		// stays null.
		pay(null);
		assertNull(Payment.getInstance().orderInfo);
	}

	@Test
	public void channelCalls(){
		Extend channel = Extend.getInstance();
		channel.channelType = 7;
		channel.extrasConfig.put("server", "east");
		channel.supportedFunctions.add(101);
		assertEquals(7, QuickDelegate.getChannelType());
		assertEquals("east", QuickDelegate.getExtrasConfig("server"));
		assertFalse(QuickDelegate.isFunctionSupported(102));

		QuickDelegate.callFunction(activity, 101);
		QuickDelegate.callFunction(activity, 102);
		// Only 101 was made supported, and the test expects unsupported ids never to reach the
		// channel.
		assertEquals(List.of(101), channel.calledFunctions);
	}
}
