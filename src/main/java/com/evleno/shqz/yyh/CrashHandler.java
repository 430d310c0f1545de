/*
 * Installs one shared instance as the process-wide default uncaught-exception handler, remembering
 * whichever handler was there before. On a crash it logs the throwable, writes its stack trace to
 * crash.log in the app's private files directory, then passes the same throwable on to the
 * remembered handler. init must run before a crash, because mContext is what locates the file.
 */
package com.evleno.shqz.yyh;

import java.io.FileOutputStream;
import java.io.PrintStream;

import android.content.Context;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance = new CrashHandler();
	private Context mContext;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		mContext = context;
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("CrashHandler", "uncaught exception in " + thread.getName(), ex);
		try {
			// FileOutputStream opened without append truncates the file, so crash.log holds only
			// the latest crash.
			PrintStream out = new PrintStream(new FileOutputStream(mContext.getFileStreamPath("crash.log")));
			ex.printStackTrace(out);
			out.close();
		} catch (Exception e) {
			// Also reached when init never ran (mContext null), so a failed write never stops the
			// hand-on below.
			Log.e("CrashHandler", "crash.log not written", e);
		}
		// Null when no default handler existed before init; the crash then ends here.
		if(mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
