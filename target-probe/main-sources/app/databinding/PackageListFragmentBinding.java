package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.testpaperlive.R;

/**
 * Binding for a list screen whose root includes layout_fullscreen as a nested binding. The other
 * views are handed to ListLayoutBinding and get no bound values here.
 */
public class PackageListFragmentBinding extends ListLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final InfoLayoutBinding layoutFullscreen;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root, slot 1 the included layout and slots 2 to 7 the views found by id.
        // The size 8 must match the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"layout_fullscreen"}, new int[]{1}, new int[]{R.layout.layout_fullscreen});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rlInfoHandler, 2);
        VIEW_IDS.put(R.id.ivNoLiveClassess, 3);
        VIEW_IDS.put(R.id.tvTimeAgo, 4);
        VIEW_IDS.put(R.id.tvFindPdfFileAt, 5);
        VIEW_IDS.put(R.id.skeletonLayout, 6);
        VIEW_IDS.put(R.id.rvPackage, 7);
    }

    public PackageListFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    private PackageListFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[3], (RelativeLayout) bindings[2], (RecyclerView) bindings[7], (SkeletonLayout) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        // -1 sets every bit, so nothing counts as clean before the first pass.
        this.mDirtyFlags = -1;
        this.layoutFullscreen = (InfoLayoutBinding) bindings[1];
        setContainedBinding(this.layoutFullscreen);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This tag lets the binding be looked up from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        // The included binding is invalidated as well, so a full rebind refreshes both.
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
        if (layoutFullscreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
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
        // The only work is flushing the included layout's pending bindings.
        ViewDataBinding.executeBindingsOn(layoutFullscreen);
    }
}
