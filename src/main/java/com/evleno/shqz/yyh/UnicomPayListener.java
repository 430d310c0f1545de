package com.evleno.shqz.yyh;

import android.os.Message;
import android.util.Log;

import com.unicom.dcLoader.Utils;

/**
 * Receives Unicom payment results and forwards the raw result to Main.mHandler as a
 * HANDLE_UNICOM_PAY_RESULT message. It also reports a mapped state straight to the native payBack.
 */
public class UnicomPayListener implements Utils.UnipayPayResultListener{

	@Override
	public void PayResult(String paycode, int arg1, int arg2, String arg3) {
		Message msg = Main.mHandler.obtainMessage(Main.HANDLE_UNICOM_PAY_RESULT);
		msg.obj = paycode;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		Log.d("************************************", "paycode --" + paycode + "--result---" + arg1 + "--flag--" + arg2 + "--errMsg--" + arg3);
		msg.sendToTarget();
		
		// arg1 1 maps to 1, 2 to 0, and anything else to -1.
		int mState;
		if(arg1 == 1)
			mState = 1;
		else if(arg1 == 2)
			mState = 0;
		else 
			mState = -1;

		Main.payBack(paycode, mState, Main.getPayId());
	}

}
