/*
 * Lets a caller follow one download: its start, the byte count so far, then a local path or an
 * error text.
 */
package com.ralbefen.base;

/**
 * Progress of a {@link com.ralbefen.utils.DownloadUtil} download, called on its worker thread.
 */
public interface DownloadListener {
    void onStart();

    /**
     * @param currentLength the bytes written so far
     */
    void onProgress(int currentLength);

    void onFinish(String localPath);

    void onFail(String errorInfo);
}
