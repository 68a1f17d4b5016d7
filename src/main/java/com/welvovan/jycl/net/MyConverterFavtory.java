/*
 * Retrofit converter factory that parses each response body twice with one Gson: first into
 * BaseResponseBean to read its code, then into the type the call declares.
 */
package com.welvovan.jycl.net;

import com.google.gson.Gson;
import com.welvovan.jycl.bean.BaseResponseBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述	      Gson 解析，code 不为 0 时抛出 DataResultException
 */
public class MyConverterFavtory extends Converter.Factory {

    private final Gson mGson;

    public static MyConverterFavtory create() {
        return new MyConverterFavtory(new Gson());
    }

    private MyConverterFavtory(Gson gson) {
        mGson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // The body can be read only once, so it is kept as a string for both parses.
                    String json = value.string();
                    BaseResponseBean base = mGson.fromJson(json, BaseResponseBean.class);
                    if (base.getCode() != 0) {
                        // DataResultException extends IOException, so Retrofit reports it to the
                        // caller as a failed call carrying the server's code and message.
                        throw new DataResultException(base.getCode(), base.getMsg());
                    }
                    return mGson.fromJson(json, type);
                } finally {
                    // Closed in finally so the body is released whether parsing succeeds or
                    // throws.
                    value.close();
                }
            }
        };
    }
}
