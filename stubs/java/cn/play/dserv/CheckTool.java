// Stand-in for the China Telecom more-games and exit SDK: a plain toast and a plain dialog.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class CheckTool {
	public static void more(Context context) {
		Toast.makeText(context, "More games", Toast.LENGTH_LONG).show();
	}

	public static void exit(Activity activity, final ExitCallBack callback) {
		new AlertDialog.Builder(activity).setMessage("Exit?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.exit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.cancel();
					}
				}).show();
	}
}
