package app.ui.click;

import android.view.View;

/**
 * click listener for view
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Forwards a click together with the fixed id given at construction, so one handler can tell
     * several views apart.
     */
    public final ClickHandler handler;
    public final int viewId;

    public ClickListener(ClickHandler handler, int viewId) {
        this.handler = handler;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View v) {
        this.handler.handleClick(this.viewId, v);
    }

    public interface ClickHandler {


        void handleClick(int viewId, View view);

    }
}
