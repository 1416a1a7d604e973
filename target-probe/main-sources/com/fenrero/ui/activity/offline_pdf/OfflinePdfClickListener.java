package com.fenrero.ui.activity.offline_pdf;

import android.view.View;

/**
 * Action 0 reloads the list from btInfo. Action 1 closes the activity from ibBack.
 */
public final class OfflinePdfClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                OfflinePdfListActivity.refreshNotes((OfflinePdfListActivity) this.owner);
                break;
            case 1:
                ((OfflinePdfListActivity) this.owner).finish();
                break;
            default:
                // Any other action code ends in a NullPointerException, which is what throw null
                // does.
                throw null;
        }
    }

    public OfflinePdfClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    public final int action;
    public final Object owner;

}
