package app.adapter;

import androidx.databinding.ViewDataBinding;

import app.databinding.CategoryItemBinding;

import com.fenrero.pojo.Category;
import com.testpaperlive.R;

import java.util.List;

/**
 * Category Item Adapter
 * item: categories listitem
 */

public final class CategoryAdapter extends BaseBindingAdapter {

    /**
     * Held by reference, so changes to the list need an adapter notification before they show.
     */
    public final List<Category> categories;
    public final OnCategoryClickListener listener;

    public CategoryAdapter(List<Category> categories, OnCategoryClickListener listener) {

        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public Object getItem(int position) {
        return this.categories.get(position);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every category row uses the same layout, so there is a single view type.
        return R.layout.row_category_listitem;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, int position) {
        // Only the click listener is passed to the binding; bindings of other types are skipped
        // without error.
        if (viewDataBinding instanceof CategoryItemBinding) {
            ((CategoryItemBinding) viewDataBinding).setListener(this.listener);
        }

    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }
}
