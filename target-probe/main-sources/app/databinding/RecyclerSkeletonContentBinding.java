package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.SkeletonLayout;

/**
 * Exposes the list and its skeleton placeholder. It declares no variables, so subclasses bind no
 * data of their own.
 */
public abstract class RecyclerSkeletonContentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SkeletonLayout skeletonLayout;

    public RecyclerSkeletonContentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SkeletonLayout skeletonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.skeletonLayout = skeletonLayout;
    }
}
