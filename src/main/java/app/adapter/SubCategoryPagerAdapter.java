package app.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenrero.pojo.SubCategory;

import java.util.ArrayList;

/**
 * Pager adapter with one page per sub-category. The list is held by reference, so the adapter must
 * be notified after the list changes.
 */
public final class SubCategoryPagerAdapter extends FragmentStateAdapter {

    public final j.m.d.e activity;
    public final ArrayList<SubCategory> subCategories;

    public SubCategoryPagerAdapter(j.m.d.e activity, ArrayList<SubCategory> subCategories) {
        super(activity);

        this.activity = activity;
        this.subCategories = subCategories;
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }
}
