/*
 * download returns at once; a new thread runs the blocking Retrofit call, streams the body into
 * the target file and calls the listener's onStart, onProgress, onFinish or onFail, all on that
 * worker thread, so any UI work in the listener must be posted to the main thread.
 */
package com.ralbefen.utils;

import com.ralbefen.base.DownloadListener;
import com.ralbefen.net.AppRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads a file to a local path through NetApi's download call, on a worker thread.
 */
public class DownloadUtil {

    public static void download(final String url, final String target, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                File file = new File(target);
                try {
                    Response<ResponseBody> response = AppRepository.getNetApi_No_Interceptor().download(url).execute();
                    if (!response.isSuccessful() || response.body() == null) {
                        // An HTTP error or an empty body fails before the file is created.
                        listener.onFail("HTTP " + response.code());
                        return;
                    }
                    // getParentFile is null for a bare file name, which throws here and ends in
                    // onFail.
                    file.getParentFile().mkdirs();
                    // Total bytes written so far, passed to onProgress after each chunk of up to
                    // 8192 bytes; it is a byte count, not a percentage.
                    int currentLength = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            currentLength += read;
                            listener.onProgress(currentLength);
                        }
                    }
                    listener.onFinish(file.getAbsolutePath());
                } catch (Exception e) {
                    // A part-written file is not left behind to be shown as the ad.
                    file.delete();
                    listener.onFail(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }
}
