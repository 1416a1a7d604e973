/*
 * Turns one SubCategory into the row's look and sends taps on the row back to the adapter's
 * listener. Setting either variable sets a dirty bit and asks for a rebind. executeBindings then
 * copies and clears the bits under the object's lock, and redraws only what those bits cover. A
 * tap goes through the ClickListener built in the constructor, which calls
 * _internalCallbackOnClick. That method reads mSubCategory and mListener at tap time, so an item
 * or listener changed after the last redraw is still used.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.SubCategoryAdapter;
import app.ui.click.ClickListener;
import com.fenrero.pojo.SubCategory;
import com.testpaperlive.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds one SubCategory row. Dirty bits: 0x1 is subCategory, 0x2 is listener and 0x4 is the full
 * rebind set by invalidateAll().
 */
public class RowSubCategoryListitemBindingImpl extends AbstractSubCategoryItemBinding implements ClickListener.ClickHandler {

    /**
     * The starting value is replaced by invalidateAll() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 0 of the mapped views; it carries both the background and the tap.
     */
    public final RelativeLayout rootLayout;

    public final AppCompatImageView iconView;

    /**
     * Built once and reused on every rebind, so the row keeps one listener object however many
     * items it shows.
     */
    public final View.OnClickListener clickListener;

    public RowSubCategoryListitemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the three slots read below: 0 is the root layout, 1 the name text and 2
        // the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RowSubCategoryListitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundResources) {
        // Slot 1, the name text, goes to the base class, which owns nameText. The 0 means no
        // observed fields, which matches onFieldChange below.
        super(bindingComponent, root, 0, (AppCompatTextView) boundResources[1]);
        this.rootLayout = (RelativeLayout) boundResources[0];
        // The tags only served mapBindings in finding these views, and they are cleared once the
        // views are held.
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) boundResources[2];
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        // Links the root view to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Id 1 is passed on to _internalCallbackOnClick, which does not check it because this is the only
        // listener.
        this.clickListener = new ClickListener(this, 1);
        // Runs last so the first pass finds every field set, including clickListener, which the
        // full-rebind bit attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending variable bits are dropped. Bit 0x4 on its own still
        // makes executeBindings() refresh every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value that is not a SubCategory fails this cast with ClassCastException. Null is
        // accepted and binds as a not-added row with no name.
        if (15 == variableId) {
            this.mSubCategory = (SubCategory) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (4 == variableId) {
            setListener((SubCategoryAdapter.SubCategorySelectListener) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id; nothing is
            // stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(SubCategoryAdapter.SubCategorySelectListener listener) {
        // Both setVariable(4, ...) and direct calls end here. Bit 0x2 alone makes executeBindings
        // redraw nothing, because no view reads the listener; the tap handler reads mListener when
        // the tap comes.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a variable set during the pass keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction mDirtyFlags is 0x4. A setVariable(15, item) before the
        // first pass makes it 0x5, so this pass sees 0x5 and both fills the views and attaches the
        // click listener.
        SubCategory subCategory = mSubCategory;
        String subCategoryName = null;
        Drawable rootLayoutBackground = null;
        Drawable iconViewDrawable = null;
        int nameTextColor = 0;
        boolean userAdded = false;

        // 0x5 is subCategory (0x1) or full rebind (0x4). A null subCategory gives user_added 0 and
        // a null name, so the row shows as not added.
        if ((dirtyFlags & 0x5L) != 0) {
            // read subCategory.user_added
            int subCategoryUserAdded = (subCategory != null) ? subCategory.getUser_added() : 0;
            // read subCategory.name
            subCategoryName = (subCategory != null) ? subCategory.getName() : null;

            // read subCategory.user_added == 1
            userAdded = subCategoryUserAdded == 1;
            // Only user_added equal to 1 counts as added. A value of 0, 2 or -1 takes the else
            // branch.
            if (userAdded) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }

            // added sub categories are highlighted and show a minus icon
            nameTextColor = ViewDataBinding.getColorFromResource(nameText, userAdded ? R.color.yellow_color : R.color.header_color);
            // Example: user_added 1 gives yellow_color text, the black rounded background and
            // ic_minus. user_added 0 or a null item gives header_color, the grey background and
            // ic_plus.
            rootLayoutBackground = AppCompatResources.getDrawable(rootLayout.getContext(),
                    userAdded ? R.drawable.bt_bg_black_rounded_black_border : R.drawable.bt_bg_grey_rounded_black_border);
            iconViewDrawable = AppCompatResources.getDrawable(iconView.getContext(), userAdded ? R.drawable.ic_minus : R.drawable.ic_plus);
        }
        // Same mask as the block above, so views are written only when their values were just
        // computed; a listener-only pass (0x2) leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setBackground(rootLayoutBackground);
            this.iconView.setImageDrawable(iconViewDrawable);
            TextViewBindingAdapter.setText(this.nameText, subCategoryName);
            this.nameText.setTextColor(nameTextColor);
        }
        // clickListener is final, so it is attached only on the full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    /**
     * mSubCategory may be null and is passed on as it is. With no listener the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // subCategory
        SubCategory subCategory = mSubCategory;
        // listener
        SubCategoryAdapter.SubCategorySelectListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onSubCategorySelected(subCategory);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 is passed to the base, so no field change
        // ever triggers a rebind here.
        return false;
    }
}
