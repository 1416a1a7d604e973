package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for PRDownloader's DownloadRequest (not served here). start() downloads the URL with
 * HttpURLConnection on a background thread into dirPath/fileName (written to fileName + ".temp"
 * and renamed when complete) and calls the listeners on the main thread: onStartOrResume, then
 * onProgress after each block read, then onDownloadComplete, or onError when the server answers
 * with a status of 400 or more or the connection or the file write fails.
 */
public class DownloadRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Starts the download; returns its id. */
    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
        return NEXT_ID.incrementAndGet();
    }

    private void download() {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        File dir = new File(dirPath);
        File file = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        boolean done = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            final long total = parseLength(connection.getHeaderField("Content-Length"));
            dir.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long written = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    final Progress progress = new Progress(written, total);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            if (onProgressListener != null) {
                                onProgressListener.onProgress(progress);
                            }
                        }
                    });
                }
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp + " to " + file);
            }
            done = true;
        } catch (IOException | RuntimeException e) {
            Log.w("PRDownloader", "download of " + url + " failed", e);
            temp.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        final boolean complete = done;
        onMain(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener == null) {
                    return;
                }
                if (complete) {
                    onDownloadListener.onDownloadComplete();
                } else {
                    onDownloadListener.onError(new Error());
                }
            }
        });
    }

    private static long parseLength(String header) {
        try {
            return header == null ? -1 : Long.parseLong(header.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
