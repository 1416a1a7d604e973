/*
 * Handles clicks on the notification list screen, with one class serving several views; the action
 * number given at construction picks the behaviour, and the target is cast to
 * NotificationListActivity.
 */
package com.fenrero.ui.activity.notification_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationListClickListener implements View.OnClickListener {

    public NotificationListClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {

            case 0: {
                NotificationListActivity self = (NotificationListActivity) this.target;
                // Placeholders are restored and the adapter notified before reloading, so the
                // skeleton has rows to cover during the request.
                NotificationListActivity.refreshSampleData(self);

                RecyclerView.Adapter adapter = self.adapter;
                adapter.notifyDataSetChanged();

                self.loadNotifications();
                break;
            }

            case 1: {
                NotificationListActivity self = (NotificationListActivity) this.target;
                // Reloads without resetting the current rows.
                NotificationListActivity.reloadNotifications(self);
                break;
            }

            case 2: {
                ((NotificationListActivity) this.target).finish();
                break;
            }

            default:
                // Any action number other than 0, 1 or 2 throws a NullPointerException.
                throw null;
        }
    }

    /**
     * Fixed at construction; selects the branch in onClick.
     */
    public final int action;
    public final Object target;
}
