// Stand-in for the China Mobile billing SDK: answers unpaid, asks before exit, logs the rest.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {
	/** The answer doBilling gives: 2, failed (unpaid). */
	public static int billingResult = 2;

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public static void initializeApp(Activity activity) {
		Log.d("GameInterface", "initializeApp " + activity);
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.d("GameInterface", "doBilling " + billingIndex);
		callback.onResult(billingResult, billingIndex, null);
	}
}
