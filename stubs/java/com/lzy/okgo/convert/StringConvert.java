// Stand-in for OkGo 2's StringConvert (com.lzy.net:okgo, not served by any reachable registry).
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert {

    public static StringConvert create() {
        return new StringConvert();
    }

    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
