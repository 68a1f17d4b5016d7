// Stand-in for TakePhoto (org.devio.takephoto, com.jph.takephoto:takephoto_library, not served by any reachable registry):
// a TakePhoto proxy that asks the InvokeListener first and runs the call unless the answer is WAIT (then
// PermissionManager.handlePermissionsResult runs it once the permission is granted).
package org.devio.takephoto.permission;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {

    private InvokeListener mListener;
    private TakePhoto mDelegate;

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        TakePhotoInvocationHandler handler = new TakePhotoInvocationHandler();
        handler.mListener = listener;
        return handler;
    }

    public Object bind(TakePhoto delegate) {
        mDelegate = delegate;
        return Proxy.newProxyInstance(TakePhoto.class.getClassLoader(), new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PermissionManager.TPermissionType type = mListener.invoke(new InvokeParam(mDelegate, method, args));
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            return null;
        }
        try {
            return method.invoke(mDelegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
