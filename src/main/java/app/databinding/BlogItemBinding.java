/*
 * Binds a Blog to a list card: title, formatted date and short description go into text views, and
 * a tap on the card calls the stored listener with the current blog. Setters mark bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * updates only the views they cover. Bit 0x1 is the blog, 0x2 the listener, and 0x4 a full
 * invalidation, which also attaches the card's click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.BlogAdapter;
import app.ui.click.ClickListener;

import com.testpaperlive.R;

public class BlogItemBinding extends AbstractBlogBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of the play and share views, which no expression touches, to slots 4 and 5 so
     * mapBindings can find them. Slots 0 to 3 hold the views that do carry bindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibPlay, 4);
        sViewsWithIds.put(R.id.tvShare, 5);
    }

    public BlogItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots match indices 0 to 5 used in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BlogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    @SuppressWarnings("all")
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenrero.pojo.Blog blog = this.blog;
        java.lang.String blogSort_description = null;
        java.lang.String blogFetchFormatedDate = null;
        java.lang.String blogTitle = null;


        // 0x5 covers a blog change or a full invalidation; a listener change alone (0x2) skips
        // both the text and the click steps. With no blog set, the three strings stay null and the
        // text views are set to null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (blog != null) {
                // read blog.sort_description

                blogSort_description = blog.getSort_description();

                // read blog.fetchFormatedDate()

                blogFetchFormatedDate = blog.fetchFormatedDate();

                // read blog.title
                blogTitle = blog.getTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, since the click listener object never changes;
            // what it calls is decided at click time.
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, blogFetchFormatedDate);
            TextViewBindingAdapter.setText(this.descriptionView, blogSort_description);
            TextViewBindingAdapter.setText(this.titleView, blogTitle);
        }
    }

    // variable ids: 1 blog, 4 listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.blog = (com.fenrero.pojo.Blog) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (4 == variableId) {
            setListener((BlogAdapter.OnBlogClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable BlogAdapter.OnBlogClickListener Listener) {
        // The listener is only stored. Bit 0x2 triggers no view update, since _internalCallbackOnClick reads the
        // listener at click time.
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // listener
        BlogAdapter.OnBlogClickListener listener = this.listener;
        // blog
        com.fenrero.pojo.Blog blog = this.blog;


        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // blog may be null if none was bound, and the listener receives it as is; with no
            // listener the tap does nothing.
            listener.onBlogClick(blog);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
