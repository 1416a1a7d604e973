package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.SkeletonLayout;

/**
 * Views of a list layout with a SkeletonLayout. No bound variables are declared here.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SkeletonLayout skeletonLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    /**
     * The root RelativeLayout is passed in as a parameter here. Title and subtitle share a type,
     * so their order must be kept.
     */
    public ListLayoutBinding(Object _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             AppCompatImageView imageView,
                             RelativeLayout rootLayout,
                             RecyclerView recyclerView,
                             SkeletonLayout skeletonLayout,
                             AppCompatTextView titleView,
                             AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.skeletonLayout = skeletonLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
