// Stand-in for the DataEye analytics SDK: logs what it is told.
package com.dataeye;

import android.util.Log;

public class DCAgent {
	public static void setReportMode(int mode) {
		Log.d("DCAgent", "setReportMode " + mode);
	}
}
