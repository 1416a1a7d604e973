package com.downloader;

/**
 * Stand-in for PRDownloader's Error (not served here): handed to OnDownloadListener.onError when
 * the server answers with an error status or the connection or file write fails.
 */
public class Error {
    public Error() {
    }
}
