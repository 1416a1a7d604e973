package com.fenrero.ui.activity.search;

import android.view.View;

/**
 * One listener class serves two buttons: index 0 fetches packages again and index 1 closes the
 * screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((SearchResultListActivity) this.target).fetchPackages();
                return;
            case 1:
                ((SearchResultListActivity) this.target).finish();
                return;
            default:
                // Any other index throws a NullPointerException.
                throw null;
        }
    }

    public ClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
