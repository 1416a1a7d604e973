package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.testpaperlive.R;

/**
 * The info layout binds no expressions. This class only maps views and tracks the rebind flag.
 */
public class InfoLayoutBindingImpl extends InfoLayoutBinding    {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 0 is the root, 1 tvInfoText and 2 btInfo, which fills the 3 slots passed to
        // mapBindings.
        VIEW_IDS.put(R.id.tvInfoText, 1);
        VIEW_IDS.put(R.id.btInfo, 2);
    }

    public long mDirtyFlags;

    public InfoLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    private InfoLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatButton) bindings[2], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Only the root carries a tag. The children are found by id.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared. Any id is accepted and discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flag is what makes hasPendingBindings false after
        // a pass.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
