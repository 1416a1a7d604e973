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
 * Binds a list with a skeleton placeholder. The only bound part is the included layout_fullscreen.
 */
public class RecyclerSkeletonBindingImpl extends RecyclerSkeletonBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final InfoLayoutBinding layoutFullscreen;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root, 1 the include, 2 skeletonLayout and 3 rvPackage. The count 4 must
        // match the mapBindings call.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"layout_fullscreen"}, new int[]{1}, new int[]{R.layout.layout_fullscreen});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.skeletonLayout, 2);
        VIEW_IDS.put(R.id.rvPackage, 3);
    }

    public RecyclerSkeletonBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private RecyclerSkeletonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[3], (SkeletonLayout) bindings[2]);
        this.mDirtyFlags = -1;
        this.layoutFullscreen = (InfoLayoutBinding) bindings[1];
        // Registers the include as a child, so its rebinds are driven through this binding.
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
        // The child is invalidated too, so a full rebind refreshes it.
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
        // Pending work in the included layout also counts as pending here.
        if (layoutFullscreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist. Every id is reported as accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the include observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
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
        // Nothing of its own is bound; only the include is flushed.
        ViewDataBinding.executeBindingsOn(layoutFullscreen);
    }
}
