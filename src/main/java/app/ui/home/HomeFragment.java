/*
 * Runs the home screen: a banner slider and a tabbed category pager, both backed by lists that
 * this fragment owns and changes in place. On view creation it fills them from the SQLite tables
 * my_exam and banner when my_exam has rows; otherwise it requests the data through
 * PackageViewModel. Each value posted to the view model's homeData drives the screen: skeleton
 * while loading, content on success, an info panel on error. A successful response also rewrites
 * both tables and the packages, so the next screen can skip the network. initActivity and
 * setupViewModel must run before setupViews, which uses databaseHelper and categoryAdapter.
 */
package app.ui.home;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.BannerSliderAdapter;
import app.adapter.SubCategoryPagerAdapter;
import app.binding.ViewIds;
import app.databinding.FragmentHomeBinding;
import app.network.ApiService;
import app.network.Resource;
import app.session.Constants;
import app.session.DatabaseHelper;
import app.session.UserPrefs;
import app.ui.base.BaseFragment;
import app.viewmodel.PackageHomeOnError;
import app.viewmodel.PackageHomeOnSubscribe;
import app.viewmodel.PackageHomeOnSuccess;
import app.viewmodel.PackageViewModel;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenrero.App;
import com.fenrero.pojo.Banner;
import com.fenrero.pojo.HomeResponse;
import com.fenrero.pojo.SubCategory;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.fenrero.ui.activity.package_details.PackageDetailsActivity;
import com.smarteist.autoimageslider.SliderView;
import com.testpaperlive.R;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.util.NetworkUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeFragment extends BaseFragment
        implements BannerSliderAdapter.OnBannerClickListener {

    /**
     * Made in setupViewModel over subCategories. setupViews sets it on the pager and the SUCCESS
     * branch notifies it, so both need setupViewModel to have run.
     */
    public SubCategoryPagerAdapter categoryAdapter;

    public PackageViewModel viewModel;

    public FragmentHomeBinding binding;

    /**
     * The same list object is shared with categoryAdapter and the tab title strategy, so it is
     * cleared and refilled, never replaced. After either fill, index 0 holds the New Release
     * placeholder.
     */
    public final ArrayList<SubCategory> subCategories = new ArrayList<>();

    /**
     * Shared with BannerSliderAdapter by reference; refills must mutate this list and then notify
     * the slider's adapter.
     */
    public final ArrayList<Banner> banners = new ArrayList<>();

    /**
     * Null until initActivity runs; each read below throws NullPointerException if it is still
     * unset.
     */
    public DatabaseHelper databaseHelper;

    /**
     * Maps view id to view for the current view hierarchy only; it is cleared when the view is
     * destroyed.
     */
    public HashMap cachedViews;

    @Override
    public void initActivity() {
        // Setting activity here meets the non-null check that BaseFragment.onResume makes.
        this.activity = (Activity) getActivity();
        this.databaseHelper = new DatabaseHelper(activity);
    }

    @Override
    public void setupViewModel() {
        // Scoped to this fragment, so views rebuilt while the fragment lives get the same
        // PackageViewModel and its homeData.
        final ViewModel baseViewModel = new ViewModelProvider(this).get(PackageViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(baseViewModel, "ViewModelProvider(this).\u2026ageViewModel::class.java)");
        viewModel = (PackageViewModel) baseViewModel;
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        categoryAdapter = new SubCategoryPagerAdapter(activity, subCategories);
        // The fragment itself is the lifecycle owner, so values are delivered only while the
        // fragment is at least started.
        viewModel.homeData.observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                Resource resource = (Resource) response;
                final HomeFragment fragment = HomeFragment.this;
                if (resource == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // LOADING, SUCCESS and ERROR each set the skeleton, the info panel and the scroll
                // view to different visibilities.
                switch (resource.status) {
                    // Only the skeleton stays visible while loading; both the info panel and the
                    // content are hidden.
                    case LOADING: {
                        ((SkeletonLayout) fragment.findCachedViewById(
                                ViewIds.skeletonLayoutHomeBanner))
                                .showSkeleton();
                        final SkeletonLayout skeletonLayout =
                                  (SkeletonLayout) fragment.findCachedViewById(
                                          ViewIds.skeletonLayoutHomeBanner);
                        Intrinsics.checkExpressionValueIsNotNull(skeletonLayout, "skeletonLayoutHomeBanner");
                        skeletonLayout.setVisibility(View.VISIBLE);
                        final RelativeLayout relativeLayout =
                                (RelativeLayout) fragment.findCachedViewById(
                                        ViewIds.rl_info);
                        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_info");
                        relativeLayout.setVisibility(View.GONE);
                        final NestedScrollView nestedScrollView =
                                (NestedScrollView) fragment.findCachedViewById(
                                        ViewIds.nsvHome);
                        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "nsvHome");
                        nestedScrollView.setVisibility(View.GONE);
                        break;
                    }
                    // The content is revealed before the status is checked, so even a session
                    // expiry or a failure status leaves the scroll view visible.
                    case SUCCESS: {
                        final Object data = resource.data;
                        if (data == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        final HomeResponse homeResponse = (HomeResponse) data;
                        ((SkeletonLayout) fragment.findCachedViewById(ViewIds.skeletonLayoutHomeBanner))
                                .showOriginal();
                        final SkeletonLayout skeletonLayout2 = (SkeletonLayout) fragment
                                .findCachedViewById(ViewIds.skeletonLayoutHomeBanner);
                        Intrinsics.checkExpressionValueIsNotNull(skeletonLayout2, "skeletonLayoutHomeBanner");
                        skeletonLayout2.setVisibility(View.GONE);
                        final RelativeLayout relativeLayout2 =
                                (RelativeLayout) fragment.findCachedViewById(
                                        ViewIds.rl_info);
                        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "rl_info");
                        relativeLayout2.setVisibility(View.GONE);
                        final NestedScrollView nestedScrollView2 =
                                (NestedScrollView) fragment.findCachedViewById(
                                        ViewIds.nsvHome);
                        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView2, "nsvHome");
                        nestedScrollView2.setVisibility(View.VISIBLE);
                        final int status = homeResponse.getStatus();
                        // Session expiry is checked before success. If code501 is
                        // null, this check is skipped.
                        final Integer sessionExpired = Constants.code501;
                        // isSuccess starts true and stays true only for code200.
                        boolean isSuccess = true;
                        // Session expiry is handled first: toast the server message, clear the
                        // stored session, open the landing screen, and leave the lists and tables
                        // as they are.
                        if (sessionExpired != null && status == sessionExpired) {
                            final Activity activity = fragment.activity;
                            if (activity == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            final String message = homeResponse.getMessage();
                            // A null server message throws here instead of showing an empty toast.
                            if (message == null) {
                                Intrinsics.checkParameterIsNotNull(message, "msg");
                                throw null;
                            }
                            Toasty.error(activity, message, 1, true).show();
                            UserPrefs.getInstance().clearSession();
                            LandingActivity.start(activity, null, true);
                            break;
                        }
                        else {
                            final Integer success = Constants.code200;
                            // Any status other than code200, including when code200 is
                            // null, only shows the message. The lists and tables are left as they
                            // were.
                            if (success == null || status != success) {
                                isSuccess = false;
                            }
                            if (!isSuccess) {
                                final Activity activity = fragment.activity;
                                if (activity == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                final String message = homeResponse.getMessage();
                                if (message == null) {
                                    Intrinsics.checkParameterIsNotNull(message, "msg");
                                    throw null;
                                }
                                Toasty.error(activity, message, 1, true).show();
                                break;
                            }
                            else {
                                // Both lists are emptied before refilling, so a second successful
                                // response replaces entries instead of appending duplicates.
                                fragment.subCategories.clear();
                                fragment.banners.clear();
                                fragment.banners.addAll(homeResponse.getData().getBanner());
                                final ArrayList<SubCategory> subCategories = fragment.subCategories;
                                final String newRelease =
                                      fragment.getString(R.string.new_release);
                                Intrinsics.checkExpressionValueIsNotNull(newRelease, "getString(R.string.new_release)");
                                // Placeholder with id 0 and an empty image at position 0, so
                                // response category k lands at pager position k+1. For example,
                                // three categories from the server give four tabs: New Release,
                                // then the three in server order.
                                subCategories.add(new SubCategory(0, 0, newRelease, 0, ""));
                                fragment.subCategories.addAll(
                                        homeResponse.getData().getUser_category());
                                final SQLiteOpenHelper databaseHelper = fragment.databaseHelper;
                                if (databaseHelper == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                final ArrayList<SubCategory> userCategories =
                                        homeResponse.getData().getUser_category();
                                final SQLiteDatabase categoryDatabase = databaseHelper.getWritableDatabase();
                                // All rows are deleted first, so my_exam mirrors only the latest
                                // response. setupViews reads this table on the next visit to
                                // decide whether to skip the network.
                                categoryDatabase.delete("my_exam", null, null);
                                for (SubCategory category : userCategories) {
                                    final ContentValues values = new ContentValues();
                                    values.put("_id", Integer.valueOf(category.getId()));
                                    values.put("name", category.getName());
                                    values.put("image", category.getImage());
                                    // SQLiteDatabase.insert returns -1 on a failed row instead of
                                    // throwing, so a rejected row is skipped and the loop carries
                                    // on.
                                    categoryDatabase.insert("my_exam", null, values);
                                }
                                // Closed before the next getWritableDatabase call below, which
                                // opens the database again.
                                categoryDatabase.close();
                                final SQLiteOpenHelper databaseHelper2 = fragment.databaseHelper;
                                if (databaseHelper2 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                final ArrayList<Banner> responseBanners =
                                        homeResponse.getData().getBanner();
                                final SQLiteDatabase bannerDatabase = databaseHelper2.getWritableDatabase();
                                // Same delete-then-insert as my_exam, so the banner table holds
                                // exactly this response's banners.
                                bannerDatabase.delete("banner", null, null);
                                for (Banner banner : responseBanners) {
                                    final ContentValues values = new ContentValues();
                                    values.put("_id", Integer.valueOf(banner.getId()));
                                    values.put("title", banner.getTitle());
                                    values.put("image", banner.getImage());
                                    bannerDatabase.insert("banner", null, values);
                                }
                                bannerDatabase.close();
                                final DatabaseHelper databaseHelper3 = fragment.databaseHelper;
                                if (databaseHelper3 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Packages are stored through DatabaseHelper's own method instead
                                // of inline SQL as for the two tables above.
                                databaseHelper3.replacePackages(
                                        homeResponse.getData().getPackage_list(),
                                        0);
                                final RecyclerView.Adapter adapter =
                                        fragment.categoryAdapter;
                                if (adapter == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The lists were changed in place, so the adapters must be told;
                                // otherwise the pager and slider keep their old item counts.
                                adapter.notifyDataSetChanged();
                                final SliderView sliderView =
                                        (SliderView) fragment.findCachedViewById(ViewIds.imageSlider);
                                Intrinsics.checkExpressionValueIsNotNull(sliderView, "imageSlider");
                                sliderView.getSliderAdapter().notifyDataSetChanged();
                                // An empty banner list hides the whole slider; any other size
                                // shows it.
                                if (fragment.banners.isEmpty()) {
                                    final FrameLayout emptySlider =
                                            (SliderView) fragment.findCachedViewById(
                                                    ViewIds.imageSlider);
                                    Intrinsics.checkExpressionValueIsNotNull(emptySlider, "imageSlider");
                                    emptySlider.setVisibility(View.GONE);
                                    break;
                                }
                                final FrameLayout frameLayout =
                                        (SliderView) fragment.findCachedViewById(
                                                ViewIds.imageSlider);
                                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "imageSlider");
                                frameLayout.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                    // Every SUCCESS path ends in break, so SUCCESS never falls through into this
                    // branch.
                    case ERROR: {
                        ((SkeletonLayout) fragment.findCachedViewById(ViewIds.skeletonLayoutHomeBanner))
                                .showOriginal();
                        final SkeletonLayout skeletonLayout3 = (SkeletonLayout) fragment
                                .findCachedViewById(ViewIds.skeletonLayoutHomeBanner);
                        Intrinsics.checkExpressionValueIsNotNull(skeletonLayout3, "skeletonLayoutHomeBanner");
                        skeletonLayout3.setVisibility(View.GONE);
                        final RelativeLayout relativeLayout3 =
                                (RelativeLayout) fragment.findCachedViewById(
                                        ViewIds.rl_info);
                        Intrinsics.checkExpressionValueIsNotNull(relativeLayout3, "rl_info");
                        // The info panel is shown with the error text, and its btInfo button can
                        // start a new load.
                        relativeLayout3.setVisibility(View.VISIBLE);
                        final NestedScrollView nestedScrollView3 =
                                (NestedScrollView) fragment.findCachedViewById(
                                        ViewIds.nsvHome);
                        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView3, "nsvHome");
                        nestedScrollView3.setVisibility(View.GONE);
                        final AppCompatTextView appCompatTextView =
                                (AppCompatTextView) fragment.findCachedViewById(
                                        ViewIds.tvInfoText);
                        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvInfoText");
                        appCompatTextView.setText(resource.message);
                        final Activity activity = fragment.activity;
                        if (activity == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // setText accepts a null message, but the toast needs a non-null one, so a
                        // null message ends here in NullPointerException.
                        final String message = resource.message;
                        if (message == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Toasty.error(activity, message, 1, true).show();
                    }
                }
            }
        });
    }

    @Override
    public void setupViews() {
        // The greeting is the hello string, a space, then the stored user's full name.
        final AppCompatTextView appCompatTextView =
                (AppCompatTextView) findCachedViewById(
                        ViewIds.tvName);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvName");
        final String hello = getString(R.string.hello);
        final UserPrefs instance = UserPrefs.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "SessionManager.getInstance()");
        appCompatTextView.setText(hello + ' ' + instance.getUserDetails().getFull_name());
        final SliderView sliderView =
                (SliderView) findCachedViewById(
                        ViewIds.imageSlider);
        Intrinsics.checkExpressionValueIsNotNull(sliderView, "imageSlider");
        final Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final ArrayList<Banner> banner = this.banners;
        // The adapter reads the banners list directly, so later refills only need a notify, not a
        // new adapter.
        sliderView.setSliderAdapter(new BannerSliderAdapter(activity, banner, this));
        ((SliderView) findCachedViewById(ViewIds.imageSlider)).startAutoCycle();
        ((SliderView) findCachedViewById(
                ViewIds.imageSlider))
                .setIndicatorAnimation(IndicatorAnimations.WORM);
        ((SliderView) findCachedViewById(
                ViewIds.imageSlider))
                .setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        final ViewPager2 pager = (ViewPager2) findCachedViewById(
                ViewIds.view_pager2);
        Intrinsics.checkExpressionValueIsNotNull(pager, "view_pager2");
        // categoryAdapter must already exist here, which holds because setupViewModel ran in
        // onCreateView.
        pager.setAdapter(this.categoryAdapter);
        final TabLayout tabLayout =
                (TabLayout) findCachedViewById(ViewIds.tabs);
        final ViewPager2 viewPager = (ViewPager2) findCachedViewById(
                ViewIds.view_pager2);
        // Tab n takes its title from subCategories at n, so tab 0 always shows the New Release
        // text once the list is filled.
        final TabLayoutMediator.TabConfigurationStrategy tabTitles = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(final TabLayout.Tab tab, final int n) {
                tab.setText((CharSequence)subCategories.get(n).getName());
            }
        };
        // attaches the tab layout to the view pager
        new TabLayoutMediator(tabLayout, viewPager, tabTitles).attach();
        final SQLiteOpenHelper databaseHelper = this.databaseHelper;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final ArrayList<SubCategory> myCategories = new ArrayList<>();
        final SQLiteDatabase categoryDatabase = databaseHelper.getWritableDatabase();
        // Reads every cached category; on an empty table moveToFirst returns false and the loop is
        // skipped.
        final Cursor categoryCursor = categoryDatabase.rawQuery("SELECT  * FROM my_exam", null);
        if (categoryCursor.moveToFirst()) {
            do {
                final SubCategory category = new SubCategory();
                // getColumnIndex returns -1 for a missing column, so these reads depend on the
                // column names used by the SUCCESS inserts.
                category.setId(categoryCursor.getInt(categoryCursor.getColumnIndex("_id")));
                category.setName(categoryCursor.getString(categoryCursor.getColumnIndex("name")));
                category.setImage(categoryCursor.getString(categoryCursor.getColumnIndex("image")));
                myCategories.add(category);
            } while (categoryCursor.moveToNext());
        }
        categoryCursor.close();
        categoryDatabase.close();
        // Cached categories mean an earlier success, so the screen is built from the tables with
        // no request. With no cached categories, the network is used even if the banner table has
        // rows.
        if (!myCategories.isEmpty()) {
            final SQLiteOpenHelper databaseHelper2 =
                    this.databaseHelper;
            if (databaseHelper2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            final ArrayList<Banner> myBanners = new ArrayList<>();
            final SQLiteDatabase bannerDatabase = databaseHelper2.getWritableDatabase();
            final Cursor bannerCursor = bannerDatabase.rawQuery("SELECT  * FROM banner", null);
            if (bannerCursor.moveToFirst()) {
                do {
                    final Banner storedBanner = new Banner();
                    storedBanner.setId(bannerCursor.getInt(bannerCursor.getColumnIndex("_id")));
                    storedBanner.setTitle(bannerCursor.getString(bannerCursor.getColumnIndex("title")));
                    storedBanner.setImage(bannerCursor.getString(bannerCursor.getColumnIndex("image")));
                    myBanners.add(storedBanner);
                } while (bannerCursor.moveToNext());
            }
            bannerCursor.close();
            bannerDatabase.close();
            // A view made again for this fragment fills the lists afresh.
            this.banners.clear();
            if (!myBanners.isEmpty()) {
                this.banners.addAll(myBanners);
                final SliderView slider =
                        (SliderView) findCachedViewById(ViewIds.imageSlider);
                Intrinsics.checkExpressionValueIsNotNull(slider, "imageSlider");
                slider.getSliderAdapter().notifyDataSetChanged();
                final FrameLayout frameLayout =
                        (SliderView) findCachedViewById(ViewIds.imageSlider);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "imageSlider");
                frameLayout.setVisibility(View.VISIBLE);
            }
            else {
                final FrameLayout frameLayout =
                        (SliderView) findCachedViewById(ViewIds.imageSlider);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "imageSlider");
                frameLayout.setVisibility(View.GONE);
            }
            // Rebuilds the same layout as a server success. For example, two cached categories
            // give three tabs: New Release plus those two.
            final ArrayList<SubCategory> subCategories = this.subCategories;
            final String newRelease = getString(R.string.new_release);
            Intrinsics.checkExpressionValueIsNotNull(newRelease, "getString(R.string.new_release)");
            subCategories.clear();
            subCategories.add(new SubCategory(0, 0, newRelease, 0, ""));
            this.subCategories.addAll(myCategories);
            final RecyclerView.Adapter adapter =
                    this.categoryAdapter;
            if (adapter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            adapter.notifyDataSetChanged();
        }
        else {
            // Nothing is cached, so the data is loaded from the network, or the info panel is
            // shown when offline.
            loadHomeData();
        }
    }

    // looks up a view in the fragment's root view and caches it by id
    public View findCachedViewById(final int viewId) {
        // Created on first use, and again whenever it is still null.
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        View view = (View) cachedViews.get(viewId);
        // A miss runs a fresh lookup; an id whose findViewById result was null is stored as null,
        // so it is searched again on the next call.
        if (view == null) {
            final View rootView = getView();
            // Before the view exists or after it is gone, this returns null without caching, and
            // callers fail on the null.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            cachedViews.put(viewId, view);
        }
        return view;
    }

    public final void loadHomeData() {
        // When isNetworkAvailable(activity) is false, only the info panel is shown and no request is
        // made. btInfo can then retry.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Hides the skeleton and info panel and shows the content; further changes come from
            // homeData values.
            final SkeletonLayout skeletonLayout =
                    (SkeletonLayout) findCachedViewById(
                            ViewIds.skeletonLayoutHomeBanner);
            Intrinsics.checkExpressionValueIsNotNull(skeletonLayout, "skeletonLayoutHomeBanner");
            skeletonLayout.setVisibility(View.GONE);
            final RelativeLayout relativeLayout =
                    (RelativeLayout) findCachedViewById(
                            ViewIds.rl_info);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_info");
            relativeLayout.setVisibility(View.GONE);
            final NestedScrollView nestedScrollView =
                    (NestedScrollView) findCachedViewById(
                            ViewIds.nsvHome);
            Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "nsvHome");
            nestedScrollView.setVisibility(View.VISIBLE);
            // setupViewModel must have run, or this throws UninitializedPropertyAccessException.
            final PackageViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            final ApiService apiService = App.getApiService();
            if (apiService == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Runs the request on the io scheduler and delivers on the main thread. The Disposable
            // is stored on the view model, replacing any earlier one. This fragment reacts to the
            // outcome only through the homeData observer.
            viewModel.disposable = apiService.getHome()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new PackageHomeOnSubscribe<>(viewModel))
                    .subscribe(new PackageHomeOnSuccess<>(viewModel), new PackageHomeOnError<>(viewModel));
        }
        else {
            final SkeletonLayout skeletonLayout2 =
                    (SkeletonLayout) findCachedViewById(
                            ViewIds.skeletonLayoutHomeBanner);
            Intrinsics.checkExpressionValueIsNotNull(skeletonLayout2, "skeletonLayoutHomeBanner");
            skeletonLayout2.setVisibility(View.GONE);
            final RelativeLayout relativeLayout2 =
                    (RelativeLayout) findCachedViewById(
                            ViewIds.rl_info);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "rl_info");
            relativeLayout2.setVisibility(View.VISIBLE);
            final NestedScrollView nestedScrollView2 =
                    (NestedScrollView) findCachedViewById(
                            ViewIds.nsvHome);
            Intrinsics.checkExpressionValueIsNotNull(nestedScrollView2, "nsvHome");
            nestedScrollView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerClick(final Banner banner) {
        if (banner == null) {
            Intrinsics.checkParameterIsNotNull(banner, "item");
            throw null;
        }
        // A package_id of 0 means the banner opens nothing.
        if (banner.getPackage_id() == 0) {
            return;
        }
        final Bundle bundle = new Bundle();
        // The id goes in as a string; for example, package_id 42 is passed as "42" under the key
        // packageId.
        bundle.putString("packageId", String.valueOf(banner.getPackage_id()));
        final Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        PackageDetailsActivity.start(activity, bundle);
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView already calls clearCachedViews, so the map is empty before a new
        // view hierarchy can be looked up.
        super.onDestroyView();
        final HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public void clearCachedViews() {
        // Dropping cached views stops lookups on a rebuilt view from returning views of the
        // destroyed one.
        final HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home, viewGroup, false);
        if (binding == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Lets LiveData bound in the layout update while this fragment's lifecycle is active.
        binding.setLifecycleOwner(this);
        return binding;
    }

    @Override
    public void setupClickListeners() {
        ((AppCompatButton) findCachedViewById(ViewIds.btInfo)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Each tap re-runs the whole load, including the isNetworkAvailable(activity) check.
                loadHomeData();
            }
        });
    }
}
