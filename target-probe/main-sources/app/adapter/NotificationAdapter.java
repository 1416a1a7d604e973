package app.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.NotificationItemBinding;

import com.fenrero.pojo.Notification;
import com.testpaperlive.R;

import java.util.List;

public final class NotificationAdapter extends BaseBindingAdapter {

    public final List<Notification> notifications;
    public final OnNotificationClickListener listener;

    public NotificationAdapter(List<Notification> notifications, OnNotificationClickListener listener) {

        this.notifications = notifications;
        this.listener = listener;
    }

    @Override
    public Object getItem(int position) {
        return this.notifications.get(position);
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_notification_listitem;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, int position) {
        if (viewDataBinding instanceof NotificationItemBinding) {
            // Example: with 5 notifications lastIndex is 4, so only the row at position 4 hides
            // its separator.
            int lastIndex = this.notifications.size() - 1;
            ((NotificationItemBinding) viewDataBinding).setViewModel(this.listener);
            View view = ((NotificationItemBinding) viewDataBinding).divider;
            // The separator is hidden below the last notification
            view.setVisibility(
                    position == lastIndex ? View.GONE : View.VISIBLE);
        }

    }

    public interface OnNotificationClickListener {
        void onNotificationClick(Notification notification);
    }
}
