package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.SkeletonLayout;

/**
 * Base for a list screen with a skeleton placeholder: a container, the RecyclerView and the
 * SkeletonLayout. It declares no bound variables.
 */
public abstract class AbstractSkeletonListBinding extends ViewDataBinding {
    public final LinearLayout llCourseContainer;
    public final RecyclerView rvHome;
    public final SkeletonLayout skeletonLayout;

    public AbstractSkeletonListBinding(Object obj, View view, int i, LinearLayout linearLayout, RecyclerView recyclerView, SkeletonLayout skeletonLayout) {
        super(obj, view, i);
        this.llCourseContainer = linearLayout;
        this.rvHome = recyclerView;
        this.skeletonLayout = skeletonLayout;
    }
}
