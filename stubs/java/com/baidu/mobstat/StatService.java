// Stand-in for Baidu mobile statistics (com.baidu.mobstat, not served by any reachable registry): analytics are not
// rebuilt, so start() only accepts its argument.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void start(Context context) {
    }
}
