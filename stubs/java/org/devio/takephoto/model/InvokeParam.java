// Stand-in for TakePhoto (org.devio.takephoto, com.jph.takephoto:takephoto_library, not served by any reachable registry):
// one TakePhoto call held by the proxy while its permission is checked.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private Object mDelegate;
    private Method mMethod;
    private Object[] mArgs;

    public InvokeParam(Object delegate, Method method, Object[] args) {
        mDelegate = delegate;
        mMethod = method;
        mArgs = args;
    }

    public Object getDelegate() {
        return mDelegate;
    }

    public Method getMethod() {
        return mMethod;
    }

    public Object[] getArgs() {
        return mArgs;
    }
}
