/*
 * Looks up the activity named by the package's launcher intent, loads that class by name and
 * builds it through Robolectric; setup() takes it from create through resume. GameTest reuses
 * launch after setting the SIM, while the start test only checks that launching and then pausing
 * complete without throwing.
 */
package com.evleno.shqz.yyh;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's part: GameApplication from the manifest, then the launcher's activity, resumed and paused. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@SuppressWarnings("unchecked")
	static ActivityController<Main> launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evleno.shqz.yyh");
		// The unchecked cast treats the launcher activity as Main; any other class would only fail
		// later, where the controller's activity is used as Main.
		Class<Main> activity = (Class<Main>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity, intent).setup();
	}

	@Test
	public void start() throws Exception {
		launch().pause();
	}
}
