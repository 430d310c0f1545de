/*
 * A Robolectric shadow that makes every TelephonyManager's getSimOperator return one shared static
 * string. Tests assign that string directly, and GameTest.reset sets it back to empty.
 */
package com.evleno.shqz.yyh;

import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The SIM operator every TelephonyManager reports: the start's -Dsim, or what a test sets. */
@Implements(TelephonyManager.class)
public class SimOperatorShadow extends ShadowTelephonyManager {
	/**
	 * Null when no sim system property is given.
	 */
	static String operator = System.getProperty("sim");

	@Implementation
	@Override
	protected String getSimOperator() {
		return operator;
	}
}
