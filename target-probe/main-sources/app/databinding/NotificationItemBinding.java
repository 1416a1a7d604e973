package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.NotificationAdapter.OnNotificationClickListener;

import com.fenrero.pojo.Notification;

/**
 * Text views arrive in the order title, subtitle, time, followed by the divider. The constructor
 * never sets notification or viewModel, so they hold null until assigned.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
    public final View divider;
    public Notification notification;
    public final AppCompatTextView type;
    public final AppCompatTextView time;
    public final AppCompatTextView title;
    public OnNotificationClickListener viewModel;

    public NotificationItemBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view2) {
        super(obj, view, i);
        this.title = appCompatTextView;
        this.type = appCompatTextView2;
        this.time = appCompatTextView3;
        this.divider = view2;
    }

    public abstract void setViewModel(OnNotificationClickListener onNotificationClickListener);
}
