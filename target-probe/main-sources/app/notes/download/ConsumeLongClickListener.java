package app.notes.download;

import android.view.View;

// Consumes long clicks so that nothing else reacts to them.
public final class ConsumeLongClickListener implements View.OnLongClickListener {
   public static final ConsumeLongClickListener instance = new ConsumeLongClickListener();

   @Override
   public final boolean onLongClick(View view) {
      // Returning true marks the long click as handled, so nothing further runs.
      return true;
   }
}
