/*
 * Gives a ViewPager2 one HomePackageFragment page per subcategory, passing each page its
 * SubCategory as a serialized argument. getItemId and containsItem both key pages on object
 * identity, which lets the state adapter keep or drop saved fragments when the list changes.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.home.HomePackageFragment;

import com.fenrero.pojo.SubCategory;

import java.util.ArrayList;

public final class SubCategoryPagerAdapter extends FragmentStateAdapter {

    public final FragmentActivity activity;
    public final ArrayList<SubCategory> subCategories;

    public SubCategoryPagerAdapter(FragmentActivity activity, ArrayList<SubCategory> subCategories) {
        // FragmentStateAdapter hosts the page fragments in this activity's fragment manager and
        // ties them to its lifecycle.
        super(activity);

        this.activity = activity;
        this.subCategories = subCategories;
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    /**
     * Page n lists the packages of subCategories.get(n), which HomePackageFragment reads from its
     * "subcat" argument.
     */
    @Override
    public Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("subcat", subCategories.get(position));
        HomePackageFragment fragment = new HomePackageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * A page's id is its SubCategory object's, so a reloaded list (new objects) gives new pages
     * after notifyDataSetChanged.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(subCategories.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan using the same identityHashCode key as getItemId; the two must agree, or
        // pages still in the list are treated as removed.
        for (SubCategory subCategory : subCategories) {
            if (System.identityHashCode(subCategory) == itemId) {
                return true;
            }
        }
        return false;
    }
}
