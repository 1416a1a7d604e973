package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapter.CategoryAdapter;

import com.fenrero.pojo.Category;

/**
 * Holds the category row views. The category has no setter and is assigned through setVariable.
 */
public abstract class AbstractCategoryBinding extends ViewDataBinding {
    public final AppCompatImageView arrowView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView descriptionView;
    public Category category;
    public CategoryAdapter.OnCategoryClickListener listener;

    public AbstractCategoryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView arrowView, AppCompatTextView nameView, AppCompatTextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.arrowView = arrowView;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }
}
