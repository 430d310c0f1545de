// Stand-in for the China Unicom billing SDK: answers unpaid, logs the rest.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	/** The answer pay gives: 2, failed (unpaid). */
	public static int payResult = 2;
	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.d("Utils", "initSDK");
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.d("Utils", "pay " + paycode);
		listener.PayResult(paycode, payResult, 0, "");
	}
}
