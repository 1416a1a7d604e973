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

    /**
     * The bindings name their click callback in three ways; each default passes the click on to the
     * next name, so a handler overrides whichever one it declares.
     */
    public interface ClickHandler {


        default void handleClick(int viewId, View view) { _internalCallbackOnClick(viewId, view); }

        default void _internalCallbackOnClick(int viewId, View view) { onClick(viewId, view); }

        default void onClick(int viewId, View view) { }
    }
}
