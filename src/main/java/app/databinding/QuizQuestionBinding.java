package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
    public static final ViewDataBinding.d includes = new ViewDataBinding.d(5);
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the constructor's call to h() replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public final InfoLayoutBinding layoutFullscreen;

    static {
        // The included layout_fullscreen lands in slot 2, which the constructor casts to
        // InfoLayoutBinding.
        includes.a(1, new String[] {"layout_fullscreen"}, new int[] {2}, new int[] {R.layout.layout_fullscreen});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.skeletonLayout, 3);
        viewsWithIds.put(R.id.rvQuizQuestion, 4);
    }

    public QuizQuestionBinding(j.k.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 5, includes, viewsWithIds));
    }

    // The view tree is mapped once and its views are handed to the super constructor.
    private QuizQuestionBinding(j.k.d bindingComponent, View root, Object[] objects) {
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
            this.layoutFullscreen.j_3 = this;
        }
        this.container.setTag(null);
        root.setTag(j.k.g.a.dataBinding, this);
        h();
    }

    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No variables are bound here, so applying only clears the flags and passes the call on to
        // the included binding.
        this.layoutFullscreen.d();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the included binding count as pending here too.
        if (this.layoutFullscreen.g()) {
            return true;
        }
        return false;
    }

    @Override
    public void h() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.layoutFullscreen.h();
        m();
    }

    @Override
    public void n(j.p.k_2 owner) {
        super.n(owner);
        this.layoutFullscreen.n(owner);
    }

    @Override
    public boolean o(int variableId
            , Object variable) {
        // Accepts every variable id without storing anything, so no id is ever reported as
        // unknown.
        return true;
    }

}
