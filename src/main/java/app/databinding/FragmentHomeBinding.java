/*
 * Holds the six home fragment views as final fields, set once by the constructor that
 * FragmentHomeBindingImpl calls with views from its mapped array. The field names differ from the
 * layout ids, so that subclass keeps the mapping between them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * Home screen views. No bound variables are declared here.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Comes from slot 6 (id imageSlider). The others: scrollView is slot 4 (nsvHome), bannerSkeleton
   * slot 3 (skeletonLayoutHomeBanner), tabLayout slot 7 (tabs), nameView slot 5 (tvName) and
   * viewPager slot 8 (view_pager2).
   */
  public final SliderView imageSlider;


  public final NestedScrollView scrollView;


  public final SkeletonLayout bannerSkeleton;


  public final TabLayout tabLayout;


  public final AppCompatTextView nameView;


  public final ViewPager2 viewPager;

  /**
   * Parameter order matches field order. Every parameter type differs, so passing two of them in
   * swapped order fails to compile.
   */
  public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount,
                      SliderView imageSlider,
                      NestedScrollView scrollView,
                      SkeletonLayout bannerSkeleton,
                      TabLayout tabLayout,
                      AppCompatTextView nameView,
                      ViewPager2 viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.imageSlider = imageSlider;
    this.scrollView = scrollView;
    this.bannerSkeleton = bannerSkeleton;
    this.tabLayout = tabLayout;
    this.nameView = nameView;
    this.viewPager = viewPager;
  }
}
