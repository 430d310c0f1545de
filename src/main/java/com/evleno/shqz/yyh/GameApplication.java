/*
 * Sets up the application process: it loads a native library, reads the SIM operator code, and
 * starts a crash handler and the Unicom payment SDK only when that code is "46001". The SDK's init
 * listener just logs its result.
 */
package com.evleno.shqz.yyh;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class GameApplication extends Application {

	@Override
	public void onCreate() {
		try {
			System.loadLibrary("megjb");
		} catch (Exception e) {
		}
		super.onCreate();
		TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		// n stays -1 for a null or unlisted code; n == 2 here is the same case that Main.getSim
		// numbers as 1.
		int n = -1;
		if(operator != null) {
			if(operator.equals("46000") || operator.equals("46002")) {
				n = 1;
			}else if(operator.equals("46001")) {
				n = 2;
			}else if(operator.equals("46003")) {
				n = 3;
			}
		}
		Log.d("the nnnnnnnnnnnnnn is", n + "**********");
		if(n == 2) {
			CrashHandler.getInstance().init(getApplicationContext());
			Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {

				@Override
				public void PayResult(String arg0, int arg1, int arg2, String arg3) {
					Log.d("xxxxxxxxxxxxxxxxxxxxxxxx init err", "error" + arg0 + "-"
									+ arg1 + "-" + arg2 + "-" + arg3);
				}
			});
		}

	}

}
