package app.notes.download;

/**
 * Shared stateless instance; a() has no effect.
 */
public final class DownloadNoOpCallback implements c.f.c_2 {
   public static final DownloadNoOpCallback instance = new DownloadNoOpCallback();

   @Override
   public final void a() {
   }
}
