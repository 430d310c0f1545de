/*
 * Robolectric tests that choose the SIM operator through SimOperatorShadow, then drive Main's
 * static entry points and read what the SDK stubs log or toast. Each test sets a stub's static
 * answer, calls into the app, idles the main looper and checks the last log line for a tag. These
 * answers, the operator and the default crash handler are statics shared by every test, so reset()
 * puts them all back after each test.
 */
package com.evleno.shqz.yyh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Captured when the test object is built; reset restores it so a CrashHandler installed by
	 * onCreate does not outlive the test.
	 */
	private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void reset() {
		Thread.setDefaultUncaughtExceptionHandler(before);
		// Back to each stub's default answer: unpaid for mobile and unicom, failed for telecom,
		// and an empty operator.
		GameInterface.billingResult = 2;
		Utils.payResult = 2;
		EgamePay.payResult = 0;
		SimOperatorShadow.operator = "";
	}

	private static ActivityController<Main> launch(String sim) throws Exception {
		// Set before Start.launch so both the application and the activity read this operator.
		SimOperatorShadow.operator = sim;
		return Start.launch();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idles the main looper first so posted work has logged, then gives the newest message for the
	 * tag, or null if the tag never logged.
	 */
	private static String lastLog(String tag) {
		idle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void appStartMapsTheSimAndInitsUnicomOnly() {
		// Operator code and expected type number: 46000 and 46002 both give 1, 46001 gives 2,
		// 46003 gives 3, and an empty operator gives -1.
		String[][] cases = {{"46000", "1"}, {"46002", "1"}, {"46001", "2"}, {"46003", "3"}, {"", "-1"}};
		for (String[] c : cases) {
			ShadowLog.reset();
			// An earlier pass may have installed CrashHandler; restoring first means the identity
			// check below sees only this onCreate's effect.
			Thread.setDefaultUncaughtExceptionHandler(before);
			SimOperatorShadow.operator = c[0];
			app.onCreate();
			assertEquals(c[1] + "**********", lastLog("the nnnnnnnnnnnnnn is"));
			// Only the unicom SIM installs CrashHandler and initialises the unicom SDK.
			boolean unicom = c[0].equals("46001");
			assertEquals(unicom, Thread.getDefaultUncaughtExceptionHandler() == CrashHandler.getInstance());
			assertEquals(unicom ? "initSDK" : null, lastLog("Utils"));
		}
	}

	@Test
	public void gameScreenTakesTheSimsBranch() throws Exception {
		// Operator, expected Main.getSimType, and which SDK should log its init. The activity
		// numbers differ from the application's (46000 is 0 here but 1 there), and an empty
		// operator takes the telecom branch.
		String[][] cases = {{"46000", "0", "GameInterface"}, {"46001", "1", null}, {"46003", "2", "EgamePay"}, {"", "-1", "EgamePay"}};
		for (String[] c : cases) {
			ShadowLog.reset();
			Main main = launch(c[0]).get();
			assertEquals(Integer.parseInt(c[1]), Main.getSimType());
			assertEquals("setReportMode 1", lastLog("DCAgent"));
			assertEquals(c[0].equals("46000") ? "initializeApp " + main : null, lastLog("GameInterface"));
			assertEquals("EgamePay".equals(c[2]) ? "init " + main : null, lastLog("EgamePay"));
			// The unicom branch initialises neither SDK and logs a fixed message under its own tag
			// instead.
			if (c[2] == null) {
				assertEquals("0000001111111wz", lastLog("qqqqqqqqqqqqqqqqqqqqqqq"));
			}
		}
	}

	@Test
	public void mobilePayAnswersReachPayBack() throws Exception {
		launch("46000");
		// Mobile answer paired with the payBack result: 1 gives 1, 2 gives 0, 3 gives -1, and an
		// unknown 9 gives 0.
		int[][] cases = {{1, 1}, {2, 0}, {3, -1}, {9, 0}};
		for (int[] c : cases) {
			GameInterface.billingResult = c[0];
			Main.doMobilePay("M" + c[0], "des", 7);
			// payBack carries the billing index, the mapped result and the third argument
			// unchanged (7).
			assertEquals("payBack M" + c[0] + " " + c[1] + " 7", lastLog("cocos2dcpp"));
		}
	}

	@Test
	public void unicomPayAnswersReachPayBack() throws Exception {
		launch("46001");
		// Unicom maps 1 to 1, 2 to 0 and anything else, here 9, to -1, and also toasts the pay
		// code.
		int[][] cases = {{1, 1}, {2, 0}, {9, -1}};
		for (int[] c : cases) {
			Utils.payResult = c[0];
			Main.doUniPay("U" + c[0], "des", 8);
			assertEquals("payBack U" + c[0] + " " + c[1] + " 8", lastLog("cocos2dcpp"));
			assertEquals("papppp--U" + c[0], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void telecomPayAnswersReachPayBack() throws Exception {
		launch("46003");
		// The stub's success, failed and cancel outcomes map straight to 1, 0 and -1.
		int[][] cases = {{1, 1}, {0, 0}, {-1, -1}};
		for (int[] c : cases) {
			EgamePay.payResult = c[0];
			Main.doEGamePay("T", "des", 9);
			// The id in payBack is empty (two spaces), unlike the other SDKs; the alias T appears
			// only in the pay parameters.
			assertEquals("payBack  " + c[1] + " 9", lastLog("cocos2dcpp"));
			assertEquals("pay {toolsAlias=T}", lastLog("EgamePay"));
		}
	}

	@Test
	public void uniCallReportsWithTheLastPayId() throws Exception {
		launch("46001");
		// UniCall takes no amount of its own; it reports the third argument of the last doUniPay
		// (12), and the idle lets that pay finish first.
		Main.doUniPay("U", "des", 12);
		idle();
		Main.UniCall("G", 1);
		assertEquals("payBack G 1 12", lastLog("cocos2dcpp"));
	}

	@Test
	public void moreGameShowsItsPage() throws Exception {
		launch("46003");
		Main.MoreGame();
		idle();
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitAsksOnMobileAndTelecomOnly() throws Exception {
		// Mobile and telecom SIMs must show an exit dialog, while unicom and an empty operator
		// show none, even though the empty operator takes the telecom branch for payment.
		String[] sims = {"46000", "46003", "46001", ""};
		for (String sim : sims) {
			// Cleared so a dialog from an earlier SIM is not read as this one's.
			ShadowAlertDialog.reset();
			ShadowLog.reset();
			launch(sim);
			Main.doExitGame();
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (sim.equals("46001") || sim.isEmpty()) {
				assertNull(dialog);
				continue;
			}
			// Cancel must not exit; a second dialog is then opened and OK must log cocosGameExit.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			assertNotEquals("cocosGameExit", lastLog("cocos2dcpp"));
			Main.doExitGame();
			idle();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertEquals("cocosGameExit", lastLog("cocos2dcpp"));
		}
	}

	@Test
	public void telecomPayToastsByTag() throws Exception {
		launch("46003");
		Main.showToastByTag(Main.SHOW_TOAST_EGAME_TAG_FAIL);
		assertEquals("电信支付失败", ShadowToast.getTextOfLatestToast());
		Main.showToastByTag(Main.SHOW_TOAST_EGAME_TAG_CANCEL);
		assertEquals("电信支付已取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void musicSettingComesFromMobileSdk() {
		// Reads the mobile SDK's fixed true without launching any activity.
		assertTrue(Main.isMusicEnabled());
	}

	@Test
	public void analyticsFollowResumeAndPause() throws Exception {
		ActivityController<Main> controller = launch("46003");
		// setup() has already resumed the activity, so the telecom analytics has seen onResume
		// before any pause.
		assertEquals("onResume " + controller.get(), lastLog("EgameAgent"));
		controller.pause();
		assertEquals("onPause " + controller.get(), lastLog("EgameAgent"));
	}

	@Test
	public void crashHandlerLogsWritesAndHandsOn() throws Exception {
		final Throwable[] handedOn = new Throwable[1];
		// onCreate's CrashHandler records this lambda as its previous handler, so handedOn shows
		// whether the throwable is passed on.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
		SimOperatorShadow.operator = "46001";
		app.onCreate();
		RuntimeException boom = new RuntimeException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
		assertSame(boom, handedOn[0]);
		assertSame(boom, ShadowLog.getLogsForTag("CrashHandler").get(0).throwable);
		String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "crash.log").toPath()));
		// printStackTrace writes the throwable's toString before its frames, so the file starts
		// with the class name and message.
		assertTrue(log.startsWith("java.lang.RuntimeException: boom\n\tat "));
	}
}
