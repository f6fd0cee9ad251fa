package com.solbelor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.solbelor.message.ActivityMessage.Umessage;
import com.solbelor.message.dealer.GetDealer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/**
 * Sends messages as the Unity host does and reads the answers and what reaches the analytics SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MessageJobsTest.ShadowMobclickAgent.class, MessageJobsTest.ShadowUMGameAgent.class},
		instrumentedPackages = "com.umeng.analytics")
public class MessageJobsTest {
	// Static because the shadow methods are static and have no test instance; host clears it
	// before each test so entries don't leak between tests.
	static final List<String> analytics = new ArrayList<String>();

	Activity activity;

	@Before
	public void host() {
		analytics.clear();
		SFCommonSDKInterface.setPaid(false);
		SFCommonSDKInterface.setMusicEnabled(true);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		((MyProcessor) ActivityMessage.INSTANCE("com.solbelor.message.MyProcessor").processor).SetActivity(activity);
	}

	// Idling the main looper runs anything the message posted to the main thread, so the returned
	// list also holds answers given asynchronously.
	List<String> send(String data) {
		Answers answers = new Answers(data);
		ActivityMessage.INSTANCE("com.solbelor.message.MyProcessor").RecieveCode(answers);
		shadowOf(Looper.getMainLooper()).idle();
		return answers.got;
	}

	@Test
	public void activityStartsAnalyticsAndPassesLifecycleOn() {
		// START is expected to record both init and onResume, so three lifecycle messages give
		// four entries: init, onResume, onPause, onResume.
		assertEquals(List.of(), send("ACTIVITY,START"));
		assertEquals(List.of("SUCCESS 4"), send("GET,BLACK_WHITE_PACKAGE"));
		send("ACTIVITY,PAUSE");
		send("ACTIVITY,RESUME");
		assertEquals(List.of("init", "onResume", "onPause", "onResume"), analytics);
	}

	@Test
	public void activityTakesSilentCommandsAndFailsUnknownOnes() {
		assertEquals(List.of(), send("ACTIVITY,ACTIVITYRESULT,1"));
		assertEquals(List.of(), send("ACTIVITY,CONFIGURATIONCHANGED"));
		assertEquals(List.of(), send("ACTIVITY,NEWINTENT"));
		// An unknown ACTIVITY command fails with everything after the first comma as its data,
		// here STOP,now.
		assertEquals(List.of("FAILED STOP,now"), send("ACTIVITY,STOP,now"));
		assertEquals(List.of(), analytics);
	}

	@Test
	public void recordSendsEachEventWithItsMap() {
		// The expected list shows the mapping: a number after the underscore becomes level, and
		// two semicolon-separated values become two fields, so Buy,sword;25 gives item=sword,
		// price=25 and a pay of 25.0.
		send("RECORD,MissionCompelete,3");
		send("RECORD,MissionBossComplete_5,300");
		send("RECORD,Buy_Mission,12;30");
		assertEquals(List.of(), send("RECORD,Buy,sword;25"));
		assertEquals(List.of("MISSION_COMPLETE {level=3}", "MISSION_BOSS_COMPLETE {level=5, money=300}",
				"BUY_IN_MISSION {level=12, price=30}", "DOLLAR_BUY {item=sword, price=25}", "pay 25.0"), analytics);
	}

	@Test
	public void recordLogsABadArgumentAndThrowsNothing() {
		// Buy_Mission needs two semicolon-separated values; with one, the out-of-bounds exception
		// is expected in the xxx log and nothing reaches analytics.
		assertEquals(List.of(), send("RECORD,Buy_Mission,12"));
		assertEquals(List.of(), analytics);
		assertTrue(ShadowLog.getLogsForTag("xxx").stream().anyMatch(log -> log.msg.contains("out of bounds")));
	}

	@Test
	public void clickExitFinishesTheActivity() {
		assertEquals(List.of(), send("CLICK,EXIT"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clickTakesMoreGameAndShareAndFailsUnknownOnes() {
		assertEquals(List.of(), send("CLICK,MOREGAME"));
		assertEquals(List.of(), send("CLICK,SHARE"));
		// An unknown CLICK command fails with only the command as its data.
		assertEquals(List.of("FAILED JUMP"), send("CLICK,JUMP"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void purchasePaysTheItemsCodeAndAnswersWithItsName() {
		assertEquals(List.of("FAILED gold_2"), send("PURCHASE,gold_2"));
		assertTrue(ShadowLog.getLogsForTag("SFCommonSDKInterface").stream().anyMatch(log -> log.msg.equals("pay code002")));

		// Once paid, the answer carries the item's name, not the code that was paid.
		SFCommonSDKInterface.setPaid(true);
		assertEquals(List.of("SUCCESS gold_2"), send("PURCHASE,gold_2"));
	}

	@Test
	public void getAnswersMusicAndStoresData() {
		assertEquals(List.of("SUCCESS 1"), send("GET,MUSIC"));
		SFCommonSDKInterface.setMusicEnabled(false);
		assertEquals(List.of("SUCCESS 0"), send("GET,MUSIC"));

		// GET,DATA is expected to store its four fields in GetDealer's static fields and answer
		// nothing.
		assertEquals(List.of(), send("GET,DATA,g1,a2,9,Bob"));
		assertEquals(List.of("g1", "a2", "9", "Bob"),
				List.of(GetDealer.gameName, GetDealer.areaName, GetDealer.degree, GetDealer.roleName));
	}

	@Test
	public void routingIgnoresNoCommaAndUnknownCodes() {
		// A message with no comma, or with an unknown first field, gets no answer at all, neither
		// success nor failure.
		assertEquals(List.of(), send("PURCHASE"));
		assertEquals(List.of(), send("DANCE,now"));
		assertEquals(List.of(), analytics);
	}

	// Returns the message text for both data getters and records each callback as a prefixed line,
	// so tests compare answers as plain strings.
	static class Answers implements Umessage {
		final String data;
		final List<String> got = new ArrayList<String>();

		Answers(String data) {
			this.data = data;
		}

		public String GetData() {
			return data;
		}

		public Object GetRawData() {
			return data;
		}

		public void SuccessFunction(String raw) {
			got.add("SUCCESS " + raw);
		}

		public void FailedFunction(String failedData) {
			got.add("FAILED " + failedData);
		}

		public void Action(String actionData) {
			got.add("ACTION " + actionData);
		}
	}

	// instrumentedPackages in @Config lets Robolectric instrument the analytics classes, so these
	// shadows record calls instead of running the SDK.
	@Implements(MobclickAgent.class)
	public static class ShadowMobclickAgent {
		@Implementation
		protected static void onResume(Context context) {
			analytics.add("onResume");
		}

		@Implementation
		protected static void onPause(Context context) {
			analytics.add("onPause");
		}

		@Implementation
		protected static void onEvent(Context context, String id, Map<String, String> map) {
			// Copying into a TreeMap sorts the keys, so the recorded string doesn't depend on the
			// order of the map passed in.
			analytics.add(id + " " + new TreeMap<String, String>(map));
		}
	}

	@Implements(UMGameAgent.class)
	public static class ShadowUMGameAgent {
		@Implementation
		protected static void init(Context context) {
			analytics.add("init");
		}

		@Implementation
		protected static void pay(double money, double coin, int source) {
			// Only money is recorded; coin and source are not checked by any test.
			analytics.add("pay " + money);
		}
	}
}
