// Stand-in for the China Telecom analytics SDK: logs what it is told.
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {
	public static void onResume(Context context) {
		Log.d("EgameAgent", "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.d("EgameAgent", "onPause " + context);
	}
}
