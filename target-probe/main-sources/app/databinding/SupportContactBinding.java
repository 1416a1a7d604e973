package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.testpaperlive.R;

public class SupportContactBinding extends SupportContactBindingBase{
    public static final SparseIntArray viewsWithIds;

    public final LinearLayout root;

    /**
     * Starts with every bit set until invalidateAll() in the constructor sets it to 1; no variable ever sets
     * another bit.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor, where the order differs:
        // rlSupportEmail at slot 5 is passed second. Slot 0 is the root.
        viewsWithIds.put(R.id.rlSupportCall, 1);
        viewsWithIds.put(R.id.tvCall, 2);
        viewsWithIds.put(R.id.tvYrExam, 3);
        viewsWithIds.put(R.id.tvCallText, 4);
        viewsWithIds.put(R.id.rlSupportEmail, 5);
        viewsWithIds.put(R.id.tvEmail, 6);
        viewsWithIds.put(R.id.tvEmailTxt, 7);
        viewsWithIds.put(R.id.tvEmailTxttt, 8);
    }

    public SupportContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    // The view tree is mapped once and its views are handed to the super constructor.
    private SupportContactBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (RelativeLayout) objects[1]
                , (RelativeLayout) objects[5]
                , (AppCompatImageView) objects[2]
                , (AppCompatTextView) objects[4]
                , (AppCompatImageView) objects[6]
                , (AppCompatTextView) objects[7]
                , (AppCompatTextView) objects[8]
                , (AppCompatTextView) objects[3]
        );
        this.root = (LinearLayout) objects[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Nothing is bound, so applying only clears the flags.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
