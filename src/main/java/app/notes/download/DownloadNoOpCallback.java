package app.notes.download;

import com.downloader.OnPauseListener;

/**
 * Shared stateless instance; onPause() has no effect.
 */
public final class DownloadNoOpCallback implements OnPauseListener {
   public static final DownloadNoOpCallback instance = new DownloadNoOpCallback();

   @Override
   public final void onPause() {
   }
}
