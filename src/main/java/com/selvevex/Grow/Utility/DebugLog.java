package com.selvevex.Grow.Utility;

import android.util.Log;

/**
 * Static log calls, passed on to android.util.Log.
 */
public class DebugLog
{
	public static void d(String tag, String msg)
	{
		// Every call reaches Log, in debug and release builds alike; nothing here filters by
		// level.
		Log.d(tag, msg);
	}
	
	public static void e(String tag, String msg)
	{
		Log.e(tag, msg);
	}
}
