package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapter.BlogAdapter;

import com.fenrero.pojo.Blog;

/**
 * Holds the blog card views in the order the subclass constructor passes them. The blog is
 * assigned through setVariable and the listener through setListener.
 */
public abstract class AbstractBlogBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView playButton;
    public final AppCompatTextView dateView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView shareView;
    public final AppCompatTextView titleView;
    public Blog blog;
    public BlogAdapter.OnBlogClickListener listener;

    public abstract void setListener(BlogAdapter.OnBlogClickListener listener);

    public AbstractBlogBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView playButton, AppCompatTextView dateView, AppCompatTextView descriptionView, AppCompatTextView shareView, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.playButton = playButton;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.shareView = shareView;
        this.titleView = titleView;
    }
}
