package com.fenrero.ui.activity.purchase;

import android.view.View;

import app.adapter.PurchaseHistoryAdapter;

/**
 * Action 0 retries from btInfo. Action 1 goes back from ibBack.
 */
public final class PurchaseHistoryClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                // Placeholders are restored and shown before the new request, so old rows or the
                // empty panel stay hidden while it loads.
                PurchaseHistoryListActivity.reloadPlaceholders((PurchaseHistoryListActivity) this.owner);
                PurchaseHistoryAdapter adapter = ((PurchaseHistoryListActivity) this.owner).adapter;
                adapter.notifyDataSetChanged();
                ((PurchaseHistoryListActivity) this.owner).fetchHistory();
                break;
            case 1:
                ((PurchaseHistoryListActivity) this.owner).getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                // Any other action code ends in a NullPointerException, which is what throw null
                // does.
                throw null;
        }

    }

    public PurchaseHistoryClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    public final int action;
    public final Object owner;
}
