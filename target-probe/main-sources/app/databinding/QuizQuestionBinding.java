package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.testpaperlive.R;

/**
 * Views and click handling for a quiz question list; state sits in the included fullscreen layout
 * and the two mapped ids.
 */
public class QuizQuestionBinding extends AbstractSkeletonListBinding {
    /**
     * Sized to the 5 slots requested in the constructor: root at 0, rootLayout at 1, the included
     * layout at 2 and the two ids below at 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public final InfoLayoutBinding layoutFullscreen;

    static {
        // The included layout_fullscreen lands in slot 2, which the constructor casts to
        // InfoLayoutBinding.
        includes.setIncludes(1, new String[] {"layout_fullscreen"}, new int[] {2}, new int[] {R.layout.layout_fullscreen});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.skeletonLayout, 3);
        viewsWithIds.put(R.id.rvQuizQuestion, 4);
    }

    public QuizQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    // The view tree is mapped once and its views are handed to the super constructor.
    private QuizQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (LinearLayout) objects[0]
                , (RecyclerView) objects[4]
                , (SkeletonLayout) objects[3]
        );
        this.rootLayout = (RelativeLayout) objects[1];
        this.rootLayout.setTag(null);
        this.layoutFullscreen = (InfoLayoutBinding) objects[2];
        if (this.layoutFullscreen != null) {
            // links the included layout back to this binding
            setContainedBinding(this.layoutFullscreen);
        }
        this.llCourseContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No variables are bound here, so applying only clears the flags and passes the call on to
        // the included binding.
        ViewDataBinding.executeBindingsOn(this.layoutFullscreen);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the included binding count as pending here too.
        if (this.layoutFullscreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.layoutFullscreen.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.layoutFullscreen.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId
            , Object variable) {
        // Accepts every variable id without storing anything, so no id is ever reported as
        // unknown.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
