package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.adapter.AdapterMarker;
import com.fenrero.pojo.PackageChapterItem;
import com.testpaperlive.R;

public class PracticeItemBindingImpl extends PracticeItemBinding {

    /**
     * Each view id maps to a slot. Slot 0 is the root layout, so the 7 passed above spans slots 0
     * to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public PracticeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvItemName, 1);
        sViewsWithIds.put(R.id.viewCenter, 2);
        sViewsWithIds.put(R.id.tvLearn, 3);
        sViewsWithIds.put(R.id.tvPractive, 4);
        sViewsWithIds.put(R.id.ibPlay, 5);
        sViewsWithIds.put(R.id.tvShare, 6);
    }

    private PracticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundResources) {
        // Slots follow PracticeItemBinding's parameter order: 5 play, 1 name, 3 learn, 4 practice,
        // 6 share, 2 center.
        super(bindingComponent, root, 0
                , (ImageView) boundResources[5]
                , (AppCompatTextView) boundResources[1]
                , (AppCompatTextView) boundResources[3]
                , (AppCompatTextView) boundResources[4]
                , (AppCompatTextView) boundResources[6]
                , (View) boundResources[2]
        );

        this.rootLayout = (LinearLayout) boundResources[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a full-rebind bit exists here. It keeps hasPendingBindings() true until executeBindings() runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // the variables are accepted but not bound to any view
        if (10 == variableId) {
            // A value of the wrong type for id 10 or 4 still throws ClassCastException here; null
            // passes.
            PackageChapterItem chapterItem = (PackageChapterItem) variable;
        } else if (4 == variableId) {
            AdapterMarker callback = (AdapterMarker) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
