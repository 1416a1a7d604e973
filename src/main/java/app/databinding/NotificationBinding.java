/*
 * Binds one Notification to its row. The formatted date, the notification text and its type go
 * into three text views, and a tap anywhere on the root layout hands the current Notification to
 * an OnNotificationClickListener. The dirty-bit cycle is the same as in the notes binding: bit 1
 * for the notification, bit 2 for the listener and bit 4 for invalidateAll. executeBindings writes
 * only what those bits cover. The notification and viewModel fields it fills are declared in
 * NotificationItemBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.NotificationAdapter.OnNotificationClickListener;
import app.ui.click.ClickListener;

import com.fenrero.pojo.Notification;
import com.testpaperlive.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationBinding extends NotificationItemBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    public final View.OnClickListener mCallback1;
    public final RelativeLayout mboundView0;

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 4 is viewNotification found through viewIndexes, and 1 to 3
        // are the three text views found by their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[4]);
        this.dirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.viewNotification, 4);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String str;
        String notificationTitle;
        String noti_type;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Notification notification = this.notification;
        // After setVariable(8, n) the flags are 1, so j is 1 and all three texts are rewritten
        // from n, but the click listener is not set again. After only invalidateAll the flags are
        // 4, so the listener is attached and, with no notification yet, the three texts are set to
        // null.
        long j = dirtyFlags & 5;
        if (j == 0 || notification == null) {
            str = null;
            notificationTitle = null;
            noti_type = null;
        } else {
            str = notification.fetchFormatedDate();
            notificationTitle = notification.getNotification();
            noti_type = notification.getNoti_type();
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener goes on the whole row layout rather than on one child view.
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.time, str);
            TextViewBindingAdapter.setText(this.title, notificationTitle);
            TextViewBindingAdapter.setText(this.type, noti_type);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 8 is the notification. Id 4 is the listener, routed through setViewModel. Other ids
        // return false.
        if (8 == variableId) {
            this.notification = (Notification) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (4 != variableId) {
            return false;
        } else {
            setViewModel((OnNotificationClickListener) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(OnNotificationClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // Both values are read at click time. A null listener drops the click, while a null
        // notification is still passed on.
        Notification notification = this.notification;
        OnNotificationClickListener onNotificationClickListener = this.viewModel;
        if (onNotificationClickListener != null) {
            onNotificationClickListener.onNotificationClick(notification);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
