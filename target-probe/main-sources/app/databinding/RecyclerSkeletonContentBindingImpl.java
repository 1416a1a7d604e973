package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.testpaperlive.R;

/**
 * List-with-skeleton binding whose only bound content is the included layout_fullscreen.
 */
public class RecyclerSkeletonContentBindingImpl extends RecyclerSkeletonContentBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final InfoLayoutBinding layoutFullscreen;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    static {
        // Four slots: root 0, include 1, skeletonLayout 2, rvPackage 3. The size must match the
        // count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"layout_fullscreen"}, new int[]{1}, new int[]{R.layout.layout_fullscreen});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.skeletonLayout, 2);
        VIEW_IDS.put(R.id.rvPackage, 3);
    }

    public RecyclerSkeletonContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private RecyclerSkeletonContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[3], (SkeletonLayout) bindings[2]);
        this.mDirtyFlags = -1;
        this.layoutFullscreen = (InfoLayoutBinding) bindings[1];
        // Makes this binding the include's parent, so the include's rebind requests run through
        // it.
        setContainedBinding(this.layoutFullscreen);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        // A full invalidate also resets the include, so both rebind.
        layoutFullscreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when the include still has unflushed bindings.
        if (layoutFullscreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no declared variables, any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include shares this lifecycle owner.
        layoutFullscreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Only the included layout has bindings to run.
        ViewDataBinding.executeBindingsOn(layoutFullscreen);
    }
}
