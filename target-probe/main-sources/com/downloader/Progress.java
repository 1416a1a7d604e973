package com.downloader;

/**
 * Stand-in for PRDownloader's Progress (not served here): bytes written so far and the size the
 * server announced (-1 when it announced none).
 */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
