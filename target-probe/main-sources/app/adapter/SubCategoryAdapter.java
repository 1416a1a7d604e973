package app.adapter;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.AbstractSubCategoryItemBinding;

import com.fenrero.pojo.SubCategory;
import com.testpaperlive.R;

import java.util.List;

/**
 * Selectable sub category rows. The base class sets the item on the binding, and this class adds
 * only the listener.
 */
public final class SubCategoryAdapter extends BaseBindingAdapter {
    public final List<SubCategory> subCategories;
    public final SubCategorySelectListener listener;

    @Override
    public Object getItem(int position) {
        return this.subCategories.get(position);
    }

    @Override
    public void bindItem(ViewDataBinding the_binding, int position) {
        if (the_binding == null) {
            Intrinsics.checkNotNullParameter(the_binding, "viewDataBinding");
            throw null;
        } else {
            // Other binding types are left untouched.
            if (the_binding instanceof AbstractSubCategoryItemBinding) {
                ((AbstractSubCategoryItemBinding) the_binding)
                        .setListener(this.listener);
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.subCategories.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_sub_category_listitem;
    }

    /**
     * A null list throws. The listener is stored without a check.
     */
    public SubCategoryAdapter(List<SubCategory> subCategories,
                              SubCategorySelectListener listener) {
        super();
        if (subCategories == null) {
            Intrinsics.checkNotNullParameter(subCategories, "data");
            throw null;
        } else {
            this.subCategories = subCategories;
            this.listener = listener;
        }
    }

    public interface SubCategorySelectListener {
        void onSubCategorySelected(SubCategory subCategory);
    }
}
