package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the single message text view. No variables are bound.
 */
public abstract class AbstractEmptyMessageBinding extends ViewDataBinding {
    public final AppCompatTextView tvEmtyMssg;


    public AbstractEmptyMessageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView emptyMessageView) {
        super(bindingComponent, root, localFieldCount);
        this.tvEmtyMssg = emptyMessageView;
    }
}
