/*
 * Binds a Category to a list row: name and description go into text views, and a tap on the row
 * calls the stored listener with the current category. Setters set bits in dirtyFlags and request
 * a rebind: 0x1 for the category, 0x2 for the listener, 0x4 for a full invalidation.
 * executeBindings takes and clears them under the lock and updates only the views those bits
 * reach.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.CategoryAdapter;
import app.ui.click.ClickListener;

import com.testpaperlive.R;

public class CategoryItemBinding extends AbstractCategoryBinding implements ClickListener.ClickHandler {

    /**
     * Only the arrow view, which nothing binds, needs an id lookup. It goes to slot 3 of the
     * four-slot bindings array, after the root layout and the two text views.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * Replaced by 0x4 in the constructor's invalidateAll, so the first pass sets both texts and
     * the click listener.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivArrow, 3);
    }

    public CategoryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // The root layout is kept in this class rather than the base class; it is the view that
        // receives taps.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings attaches it to
        // rootLayout.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    @SuppressWarnings("all")
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenrero.pojo.Category category = this.category;
        java.lang.String categoryName = null;
        java.lang.String categoryDescription = null;


        // Example: setting a category gives flags 0x1, so 0x1 & 0x5 is nonzero and both texts are
        // re-read. Since 0x1 & 0x4 is zero, the click listener is not attached again. A null
        // category sets both texts to null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (category != null) {
                // read category.name

                categoryName = category.getName();

                // read category.description
                categoryDescription = category.getDescription();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, categoryName);
            TextViewBindingAdapter.setText(this.descriptionView, categoryDescription);
        }
    }

    // variable ids: 2 category, 4 listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.category = (com.fenrero.pojo.Category) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else if (4 == variableId) {
            setListener((CategoryAdapter.OnCategoryClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The listener is only stored. Bit 0x2 updates no view, because _internalCallbackOnClick reads the listener at
     * click time.
     */
    public void setListener(@Nullable CategoryAdapter.OnCategoryClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // category
        com.fenrero.pojo.Category category = this.category;
        // listener
        CategoryAdapter.OnCategoryClickListener listener = this.listener;


        boolean listenerJavaLangObjectNull = false;


        // The category passed may be null if none was bound; with no listener the tap does
        // nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onCategoryClick(category);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while any bit is set; executeBindings clears the bits.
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
