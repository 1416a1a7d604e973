package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.SubCategoryAdapter.SubCategorySelectListener;
import com.fenrero.pojo.SubCategory;

/**
 * Holds the bound sub-category, its select listener and the name view; subclasses keep the flags
 * and apply the values.
 */
public abstract class AbstractSubCategoryItemBinding extends ViewDataBinding {

    public SubCategory mSubCategory;

    public SubCategorySelectListener mListener;

    public final AppCompatTextView nameText;

    public AbstractSubCategoryItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView nameText) {
        super(bindingComponent, view, localFieldCount);
        this.nameText = nameText;
    }


    public abstract void setListener(SubCategorySelectListener listener);


}
