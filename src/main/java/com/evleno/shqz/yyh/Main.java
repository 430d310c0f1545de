/*
 * Hosts the Cocos2d-x game and connects it to three carrier billing SDKs. onCreate stores the
 * activity in static fields, sorts the SIM operator into m_SimType and starts the matching SDK.
 * The static pay methods store payCode and payId, then send the purchase through mHandler. Each
 * SDK's callback turns its result into 1, 0 or -1 and passes it, with the stored payId, to the
 * native payBack. payCode and payId are single static fields, so only one purchase is tracked at a
 * time, and a new call overwrites the one before it.
 */
package com.evleno.shqz.yyh;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.dataeye.DCAgent;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Main extends Cocos2dxActivity {
	public static Context mContext;
	static Activity mActivity;
	/**
	 * Holds 0, 1, 2 or -1 from getSim and chooses the SDK used by initSDK, doExitGame and callers
	 * of getSimType.
	 */
	private static int m_SimType;
	private static int payId = 0;
	private static String payCode = "001";
	private static UnicomPayListener m_listener;
	public static final int HANDLE_UNICOM_PAY_RESULT = 0x10000112;
	public static final int HANDLE_UNICOM_DO_PAY = 0x10000113;
	public static final int SHOW_TOAST_EGAME_TAG_FAIL = 0x10000114;
	public static final int SHOW_TOAST_EGAME_TAG_CANCEL = 0x10000115;
	/**
	 * Reads payCode when it runs, not when it is posted, so it uses whatever doUniPay stored last.
	 */
	public static Runnable uniPayRunnable = new Runnable() {
		@Override
		public void run() {
			Toast.makeText(mContext, "papppp--" + payCode, Toast.LENGTH_SHORT).show();
			Utils.getInstances().pay(mContext, payCode, m_listener);
		}
	};
	
	static  {
		// Provides the native payBack and cocosGameExit declared below.
		System.loadLibrary("cocos2dcpp");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;
		// Must be set before initSDK, which branches on it.
		m_SimType = getSim();
		DCAgent.setReportMode(1);
		initSDK();
	}
	public static boolean isMusicEnabled(){
		return GameInterface.isMusicEnabled();
	}
	public void initSDK() {
		// Unknown SIMs (-1) fall into the else branch and get the EGame SDK, the same as type 2.
		if(m_SimType == 0) {
			doMobileInit();
		}else if(m_SimType == 1) {
			m_listener = new UnicomPayListener();
			Log.d("qqqqqqqqqqqqqqqqqqqqqqq", "0000001111111wz");
		}else {
			doEGameInit();
		}
	}
	public void doMobileInit() {
		GameInterface.initializeApp(mActivity);
		Log.d("qqqqqqqqqqqqqqqqqqqqqqq", "0000001111111w");
	}
	public void doEGameInit() {
		EgamePay.init(mActivity);
    	
	}
	/**
	 * Example: "46002" gives 0, "46003" gives 2, and null or any other code gives -1.
	 */
	public int getSim() {
		TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		int n = -1;
		if(operator != null) {
			if(operator.equals("46000") || operator.equals("46002")) {
				n = 0;
			}else if(operator.equals("46001")) {
				n = 1;
			}else if(operator.equals("46003")) {
				n = 2;
				Log.d("xxx", "\u6d93\ue15e\u6d57\u9422\u5178\u4fca");
			}
		}
		return n;
	}
	public static int getSimType() {
		return m_SimType;
	}
	/**
	 * Reports a result for the last stored payId, whichever pay method set it.
	 */
	public static void UniCall(String code, int state) {
		payBack(code, state, getPayId());
	}
	public static void MoreGame() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.more(mContext);
			}
		});
	}
	/**
	 * 游戏退出.
	 */
	public static void doExitGame() {
		// Types 1 and -1 do nothing here, so the game does not exit through this call.
		if(m_SimType == 0) {
			GameInterface.exit(mContext, new GameInterface.GameExitCallback() {
				public void onConfirmExit() {
					cocosGameExit();
				}
				public void onCancelExit() {
				}
			});
		}else if(m_SimType == 2) {
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					CheckTool.exit(mActivity, new ExitCallBack() {
						
						@Override
						public void exit() {
							cocosGameExit();
						}
						
						@Override
						public void cancel() {
						}
					});
				}
			});
		}
	}
	/**
	 * The message id 0x10000111 selects the EGame branch of mHandler, which passes paycode as
	 * toolsAlias.
	 */
	public static void doEGamePay(String paycode, String des, int payid) {
		payCode = paycode;
		payId = payid;
		Message msg = new Message();
		msg.what = 0x10000111;
		msg.obj = paycode;
		mHandler.sendMessage(msg);
		
	}
	public static void doUniPay(String paycode, String des, int payid) {
		payCode = paycode;
		payId = payid;
		// Posting runs the Unicom payment on mHandler's thread instead of the caller's.
		mHandler.post(uniPayRunnable);

	}
	public static void doMobilePay(String paycode, String des, int payid) {
		Log.d("cococococococo11111", "pay code is ;[" + payCode + "] the state is :[" + payid + "]");
		payCode = paycode;
		payId = payid;
		Message msg = new Message();
		msg.obj = paycode;
		// 0x10000011 selects the doBilling branch in mHandler, which reports back through
		// callback.
		msg.what = 0x10000011;
		mHandler.sendMessage(msg);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
	}
	public static int getPayId() {
		return payId;
	}
	
	/**
	 * Only the two EGame tags set a message.
	 */
	public static void showToastByTag(int tag) {
		String str = null;
		switch (tag) {
		case SHOW_TOAST_EGAME_TAG_FAIL:
			str = "电信支付失败";
			break;
		case SHOW_TOAST_EGAME_TAG_CANCEL:
			str = "电信支付已取消";
			break;
		}
		Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
	}

	// Result states passed to payBack: 1 success, 0 failed, -1 cancelled
	static GameInterface.IPayCallback callback = new GameInterface.IPayCallback() {
		public void onResult(int resultCode, String mess, Object arg) {
			int mSta = 0;
			switch (resultCode) {
			case 1:
				mSta = 1;
				break;
			case 2:
				mSta = 0;
				break;
			case 3:
				mSta = -1;
				break;
			default:	
				break;
			}
			Log.d("cococococococo", "pay code is ;[" + payCode + "] the state is :[" + mSta + "]");
			payBack(payCode, mSta, payId);
		}
	};
	
	public static native void payBack(String code, int state, int payid);
	public static native void cocosGameExit();

	/**
	 * Passes an empty code, so native code sees only the state and the stored payId.
	 */
	static EgamePayListener egamelistener = new EgamePayListener() {

		@Override
		public void paySuccess(Map<String, String> arg0) {
			payBack("", 1, getPayId());
		}

		@Override
		public void payFailed(Map<String, String> arg0, int arg1) {
			payBack("", 0, getPayId());
		}

		@Override
		public void payCancel(Map<String, String> arg0) {
			payBack("", -1, getPayId());
		}
	};
	public static Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			int mState;
			// Each case is reached only through its matching sender: doMobilePay,
			// UnicomPayListener or doEGamePay.
			switch (msg.what) {
			case 0x10000011:
				GameInterface.doBilling(mContext, true, true, (String) msg.obj, "", callback);
				Log.d("wwwwwwwwwwwwwwwwww", "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
				break;
			case HANDLE_UNICOM_PAY_RESULT:
				// Same mapping as UnicomPayListener: arg1 1 gives 1, 2 gives 0, and anything else
				// gives -1.
				if(msg.arg1 == 1)
					mState = 1;
				else if(msg.arg1 == 2)
					mState = 0;
				else 
					mState = -1;
				Main.payBack((String) msg.obj, mState, payId);
				break;
			case 0x10000111:
				HashMap<String, String> payMap = new HashMap<String, String>();
		    	payMap.put("toolsAlias", (String) msg.obj);
				EgamePay.pay(mActivity, payMap, egamelistener);
				break;
		}
		
	}
	};
}
