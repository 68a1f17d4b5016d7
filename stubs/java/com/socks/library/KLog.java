// Stand-in for KLog (com.github.zhaokaiqiang.klog:library, not served by any reachable registry): logs through
// android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** KLog's "assert" level. */
    public static void a(String tag, String msg) {
        Log.println(Log.ASSERT, tag, msg);
    }
}
