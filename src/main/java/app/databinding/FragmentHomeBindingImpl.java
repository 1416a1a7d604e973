/*
 * Builds the home fragment binding from a nine-slot array. Slot 0 is the root LinearLayout, slot 1
 * is the RelativeLayout holding the included layout_fullscreen, slot 2 is that include's
 * InfoLayoutBinding, and slots 3 to 8 are the six views passed up to FragmentHomeBinding. It has
 * no variables of its own. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the included binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.testpaperlive.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Built once when the class is initialized; it tells mapBindings which container slot holds
     * which included layout and its binding slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the six ids to slots 3 to 8. An id that the inflated layout lacks leaves its slot null.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 9 matches the slot count passed in the constructor. Slot 2, named here for
        // layout_fullscreen, is read below as layoutFullscreen, and slot 1 as fullscreenContainer.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[]{"layout_fullscreen"}
                , new int[]{2}
                , new int[]{R.layout.layout_fullscreen});
    }

    static {
        // Slot 0 is the root layout and slots 1 and 2 come from the include entry above, so the
        // ids here start at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeletonLayoutHomeBanner, 3);
        sViewsWithIds.put(R.id.nsvHome, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.imageSlider, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.view_pager2, 8);
    }

    /**
     * Starts at -1, so the binding is pending from construction; the constructor's invalidateAll
     * then sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final RelativeLayout fullscreenContainer;
    /**
     * Held as a binding object rather than as views, so its bindings run through executeBindingsOn
     * in executeBindings.
     */
    public final InfoLayoutBinding layoutFullscreen;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, cover the root, the include's container, the include's binding and
        // the six id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundResources) {
        // Slots follow FragmentHomeBinding's parameter order: 6 slider, 4 scroll view, 3 skeleton, 7
        // tabs, 5 name, 8 view pager.
        super(bindingComponent, root, 0
                , (SliderView) boundResources[6]
                , (NestedScrollView) boundResources[4]
                , (SkeletonLayout) boundResources[3]
                , (TabLayout) boundResources[7]
                , (AppCompatTextView) boundResources[5]
                , (ViewPager2) boundResources[8]
        );
        this.rootLayout = (LinearLayout) boundResources[0];
        // setTag(null) removes the tag that mapBindings used to locate the view, which leaves the
        // view's tag free.
        this.rootLayout.setTag(null);
        this.fullscreenContainer = (RelativeLayout) boundResources[1];
        this.fullscreenContainer.setTag(null);
        this.layoutFullscreen = (InfoLayoutBinding) boundResources[2];
        // link the included binding back to this one
        if (this.layoutFullscreen != null) {
            // setContainedBinding ties the include to this binding, so a rebind request from the
            // include goes through this parent.
            setContainedBinding(this.layoutFullscreen);
        }
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Called last, after layoutFullscreen is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding for a full pass and calls invalidateAll() on the included binding as well, so
            // both are refreshed.
            mDirtyFlags = 0x1L;
        }
        layoutFullscreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (layoutFullscreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, since this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so that the included binding gets the same one.
        super.setLifecycleOwner(lifecycleOwner);
        // The parent receives the owner first, then the include receives the same owner.
        layoutFullscreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Own flags are cleared first. This class binds no views of its own, so each pass only
        // calls on to the included binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings now, as part of this pass.
        ViewDataBinding.executeBindingsOn(layoutFullscreen);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, because the superclass was given a
        // local field count of 0.
        return false;
    }
}
