// Stand-in for the China Telecom billing SDK: answers unpaid, logs the rest.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** The answer pay gives: 0 failed (unpaid), 1 success, -1 cancelled. */
	public static int payResult = 0;

	public static void init(Activity activity) {
		Log.d("EgamePay", "init " + activity);
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.d("EgamePay", "pay " + params);
		if (payResult == 1) {
			listener.paySuccess(params);
		} else if (payResult == -1) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}
}
