/*
 * Downloads an update package with OkHttp for the update library's HttpManager hook. download()
 * calls onBefore at once, enqueues the request, then streams the body into path/fileName and
 * reports progress, an error or the finished file through the FileCallback. Every callback after
 * onBefore runs on an OkHttp worker thread, and one client is shared by all downloads.
 */
package com.welvovan.jycl.utils;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新的下载:用OkHttp把安装包下载到 path/fileName,回调在OkHttp的线程里(UpdateAppManager转到主线程)
 */
public class UpdateAppHttpUtil implements HttpManager {
    private static final OkHttpClient sClient = new OkHttpClient();

    @Override
    public void download(String url, String path, final String fileName, final FileCallback callback) {
        final File dir = new File(path);
        callback.onBefore();
        sClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    callback.onError("下载失败:" + response.code());
                    response.close();
                    return;
                }
                File file = new File(dir, fileName);
                ResponseBody body = response.body();
                // contentLength() is -1 when the server sends no length; progress is then never
                // reported, but the file is still written.
                long total = body.contentLength();
                try {
                    dir.mkdirs();
                    InputStream in = body.byteStream();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long sum = 0;
                        int lastPercent = -1;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            // 进度为0~1,每变化1%回调一次
                            if (total > 0 && (int) (sum * 100 / total) != lastPercent) {
                                // With total 200000 and 8192-byte reads, sum 8192 gives 4% and
                                // 16384 gives 8%, so a call fires only when the whole percent
                                // changes; lastPercent starts at -1 so the first read always
                                // reports.
                                lastPercent = (int) (sum * 100 / total);
                                callback.onProgress(sum * 1f / total, total);
                            }
                        }
                    }
                } catch (IOException e) {
                    callback.onError(e.getMessage());
                    return;
                } finally {
                    // Closing the response also releases the body stream; this runs after success
                    // and after IOException, and onResponse is reached only after a completed
                    // copy.
                    response.close();
                }
                callback.onResponse(file);
            }
        });
    }
}
