package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): builds a
 * download of a URL into dirPath/fileName. Only the members the app calls; it needs no
 * initialize().
 */
public final class PRDownloader {

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
