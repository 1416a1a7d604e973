package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.SelectedSubCategoryAdapter.SubCategoryListener;

import com.fenrero.pojo.SubCategory;

/**
 * Base for a sub-category row with one text view. It holds the bound SubCategory and its listener,
 * and the subclass implements setSubCategoryHandler.
 */
public abstract class AbstractSubCategoryBinding extends ViewDataBinding {
    public SubCategory subCategory;
    public SubCategoryListener subCategoryHandler;
    public final AppCompatTextView nameView;

    public abstract void setSubCategoryHandler(SubCategoryListener subCategoryListener);

    public AbstractSubCategoryBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.nameView = appCompatTextView;
    }
}
