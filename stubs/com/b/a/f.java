/* Stand-in for the analytics SDK (stubs/), no network: each call leaves a line in the log under "f". */
package com.b.a;

import android.content.Context;
import android.util.Log;

public class f {
	/** The screen pauses. */
	public static void a(Context context) {
		Log.i("f", "pause");
	}

	/** The screen resumes. */
	public static void b(Context context) {
		Log.i("f", "resume");
	}
}
