package app.adapter;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.AbstractSubCategoryBinding;

import app.util.ActivityUtils;

import com.fenrero.pojo.SubCategory;
import com.testpaperlive.R;

import java.util.List;

/**
 * Rows for the chosen sub categories. It also builds a comma-joined id string from the same list.
 */
public final class SelectedSubCategoryAdapter extends BaseBindingAdapter {
    public final List<SubCategory> subCategories;
    public final SubCategoryListener listener;

    @Override
    public Object getItem(int position) {
        return this.subCategories.get(position);
    }

    @Override
    public void bindItem(ViewDataBinding the_binding,
                         int position) {
        if (the_binding == null) {
            Intrinsics.checkNotNullParameter(the_binding, "viewDataBinding");
            throw null;
        } else {
            if (the_binding instanceof AbstractSubCategoryBinding) {
                ((AbstractSubCategoryBinding) the_binding)
                        .setSubCategoryHandler(this.listener);
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.subCategories.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.row_selected_sub_category_listitem;
    }

    /**
     * Returns the ids of all sub categories joined with commas.
     */
    public final String getSelectedIds() {
        // An empty list returns an empty string, and a single item returns its id alone. The
        // separator is added only before the second and later ids, so the result never starts with
        // a comma.
        String ids = "";

        // Reads the list passed to the constructor by reference, so changes the caller makes to it
        // show up in the next call. Ids come out in list order.
        for (SubCategory sc : this.subCategories) {
            if (ids.equals("")) {
                ids = String.valueOf(sc.getId());
                continue;
            }
            ids = ActivityUtils.appendText(ids, ",")
                    .append(String.valueOf(sc.getId())).toString();
        }

        return ids;
    }

    /**
     * A null list throws. The listener is stored without a check.
     */
    public SelectedSubCategoryAdapter(List<SubCategory> subCategories,
                                      SubCategoryListener listener) {
        super();
        if (subCategories == null) {
            Intrinsics.checkNotNullParameter(subCategories, "data");
            throw null;
        } else {
            this.subCategories = subCategories;
            this.listener = listener;
        }
    }

    public interface SubCategoryListener {
        void onSubCategoryClick(SubCategory subCategory);
    }
}
