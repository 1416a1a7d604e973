package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import app.adapter.SelectedSubCategoryAdapter.SubCategoryListener;
import app.ui.click.ClickListener;
import com.fenrero.pojo.SubCategory;
import com.testpaperlive.R;

public class SubCategoryItemBinding extends AbstractSubCategoryBinding implements ClickListener.ClickHandler{
    /**
     * Bits: 0x1 subCategory, 0x2 handler, 0x4 full rebind from invalidateAll(). Higher bits are set only on
     * the local copy in executeBindings() and never written back.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout root;

    public final AppCompatImageView icon;

    public final View.OnClickListener clickCallback;

    public SubCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The view tree is mapped once and its views are handed to the super constructor.
    private SubCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) objects[1]
        );
        this.root = (RelativeLayout) objects[0];
        this.root.setTag(null);
        this.icon = (AppCompatImageView) objects[2];
        this.icon.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // The single click source uses id 1, which the click handler does not inspect.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubCategory subCategory = this.subCategory;

        Drawable subCategoryUserAddedEqualsOneDrawableNameViewGetContextSubCategory = null;
        int subCategoryUserAddedEqualsOneColorNameViewUserAddedOneNameViewColorGetNameVie = 0;
        int subCategoryUserAddedEqualsOne = 0;
        String subCategoryName = null;
        Drawable iconDrawable = null;
        // 0x5 = subCategory or full rebind; a handler change alone updates no view.
        if ((dirtyFlags & 0x5L) != 0) {
            if (subCategory != null) {
                subCategoryUserAddedEqualsOne = subCategory.getUser_added();
                subCategoryName = subCategory.getName();
            } else {
                // A null sub-category counts as not user-added and leaves the name null.
                subCategoryUserAddedEqualsOne = 0;
            }

            // Only the exact value 1 counts as added: yellow_color text, black rounded background
            // and a minus icon. Any other value, e.g. 0 or 2, gives header_color, the grey
            // background and a plus icon.
            boolean subCategoryUserAddedEqualsOne_ = subCategoryUserAddedEqualsOne == 1;
            if ((dirtyFlags & 0x5L) != 0) {
                if (subCategoryUserAddedEqualsOne_) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            if (subCategoryUserAddedEqualsOne_) {
                subCategoryUserAddedEqualsOneColorNameViewUserAddedOneNameViewColorGetNameVie = ViewDataBinding.getColorFromResource(this.nameView,
                        R.color.yellow_color);
            } else {
                subCategoryUserAddedEqualsOneColorNameViewUserAddedOneNameViewColorGetNameVie = ViewDataBinding.getColorFromResource(this.nameView,
                        R.color.header_color);
            }

            if (subCategoryUserAddedEqualsOne_) {
                subCategoryUserAddedEqualsOneDrawableNameViewGetContextSubCategory = AppCompatResources.getDrawable(this.root.getContext(), R.drawable.bt_bg_black_rounded_black_border);
            } else {
                subCategoryUserAddedEqualsOneDrawableNameViewGetContextSubCategory = AppCompatResources.getDrawable(this.root.getContext(), R.drawable.bt_bg_grey_rounded_black_border);
            }

            int iconRes = subCategoryUserAddedEqualsOne_ ? R.drawable.ic_minus : R.drawable.ic_plus;
            iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(), iconRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.root.setBackground(subCategoryUserAddedEqualsOneDrawableNameViewGetContextSubCategory);
            this.icon.setImageDrawable(iconDrawable);
            TextViewBindingAdapter.setText(this.nameView, subCategoryName);
            this.nameView.setTextColor(subCategoryUserAddedEqualsOneColorNameViewUserAddedOneNameViewColorGetNameVie);
        }
        // Attached once on a full rebind; the handler is read when the click fires, so replacing
        // it needs no rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 15 and 4 return false; a wrong value type throws ClassCastException.
        switch(variableId) {
            case 15 :
                this.subCategory = (SubCategory) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(15);
                super.requestRebind();
                return true;
            case 4 :
                setSubCategoryHandler((SubCategoryListener) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setSubCategoryHandler(SubCategoryListener categoryHandler) {
        this.subCategoryHandler = categoryHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int key, View v) {
        // Without a handler the click is ignored; the sub-category is passed even when null.
        SubCategory subCategory = this.subCategory;
        SubCategoryListener subCategoryHandler = this.subCategoryHandler;

        boolean subCategoryHandlerJavaLangObjectNull = subCategoryHandler != null;
        if (subCategoryHandlerJavaLangObjectNull) {
            subCategoryHandler.onSubCategoryClick(subCategory);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
