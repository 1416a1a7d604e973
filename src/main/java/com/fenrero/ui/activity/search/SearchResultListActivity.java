/*
 * Lists packages that match a search keyword taken from the launching intent. fetchPackages checks
 * connectivity and asks PackageViewModel to search. The packageList observer then switches between
 * a skeleton placeholder and an info panel and refills the packages list. That list is the same
 * object handed to the adapter, so clearing, refilling and notifying it updates the RecyclerView.
 * Buying an item opens the package detail screen for a result, and initObservers, like
 * initListeners, needs the viewModel that initData creates.
 */
package com.fenrero.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.NetworkUtils;

import app.binding.ViewIds;
import app.network.Resource;
import app.session.Constants;
import app.session.UserPrefs;
import app.adapter.PackageListAdapter;
import app.ui.base.BaseActivity;
import app.viewmodel.PackageViewModel;
import app.util.ActivityUtils;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.fenrero.pojo.PackageHandler;
import com.fenrero.pojo.PackageListResponse;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.fenrero.ui.activity.package_details.PackageDetailsActivity;
import com.testpaperlive.R;

import java.util.ArrayList;
import java.util.HashMap;

import es.dmoral.toasty.Toasty;

public final class SearchResultListActivity extends BaseActivity implements PackageListAdapter.PackageListListener {
    public PackageViewModel viewModel;
    public HashMap viewCache;
    public PackageListAdapter adapter;
    /**
     * Shared with the adapter by reference. Its contents are replaced in place rather than the
     * field being reassigned, which keeps the adapter seeing every update.
     */
    public final ArrayList<PackageHandler> packages = new ArrayList<>();

    public String keyword = "";

    @Override
    public void onPackageClick(PackageHandler item, View view) {
        // A plain item click does nothing here; buying is handled in onPackageBuy.
    }

    @Override
    public void onPackageBuy(PackageHandler item) {
        Bundle bundle = new Bundle();
        // The whole item goes in as a Serializable under "package", inside a bundle stored under
        // "bundle" in the intent.
        bundle.putSerializable("package", item);
        Intent intent = ActivityUtils.createIntent(appActivity, PackageDetailsActivity.class, "bundle", bundle);
        // Starts the details screen for a result, passing the request code together with its name
        // as a string.
        ActivityUtils.startForResult(Constants.REQUEST_CODE_RESET_PASSWORD,
                "Constants.REQUEST_CODE_RESET_PASSWORD",
                appActivity,
                intent);
    }

    @Override
    public void initViews() {
        this.appActivity = this;
    }

    @Override
    public void initListeners() {
        // Throws if the intent has no "bundle" extra, since getString is then called on null. A
        // missing keyword becomes an empty string.
        this.keyword = getIntent().getBundleExtra("bundle").getString("keyword", "");
        TextView toolbarTitle = (AppCompatTextView) findCachedView(ViewIds.tvToolbarTitle);
        toolbarTitle.setText(getString(R.string.search_result));
        this.adapter = new PackageListAdapter(this.packages, this, "search");
        ArrayList<PackageHandler> list = new ArrayList<>();
        // Fills ten entries with fixed name and provider text so the list has rows before the
        // first response. A response with code200 replaces them.
        for (int i = 0; i < 10; i++) {
            PackageHandler packageHandler = new PackageHandler();
            packageHandler.setName("df sdfdsfsd fds");
            packageHandler.setProvide_by("df sdfdsfsd fds fdg fgf fdgdfg fdg dfg");
            list.add(packageHandler);
        }
        this.packages.clear();
        this.packages.addAll(list);
        ((RecyclerView) findCachedView(ViewIds.rvFeaturedCategory)).setLayoutManager(new LinearLayoutManager(appActivity, 1, false));
        ((RecyclerView) findCachedView(ViewIds.rvFeaturedCategory)).setAdapter(this.adapter);
        // Uses viewModel, which initData creates.
        this.fetchPackages();
    }

    @Override
    public void initObservers() {
        ((AppCompatButton) findCachedView(ViewIds.btInfo)).setOnClickListener(new ClickListener(0, this));
        ((ImageView) findCachedView(ViewIds.ibBack)).setOnClickListener(new ClickListener(1, this));
        // Each Resource update picks a UI state by its status ordinal.
        this.viewModel.packageList.observe(this, observed -> {
            Resource resource = (Resource) observed;
            // Resource state: 0 = loading, 1 = response received, 2 = failure
            switch (resource.status.ordinal()) {
                case 0: {
                    findCachedView(ViewIds.skeletonLayout).setVisibility(View.VISIBLE);
                    findCachedView(ViewIds.rl_info).setVisibility(View.GONE);
                    ((SkeletonLayout) findCachedView(ViewIds.skeletonLayout)).showSkeleton();
                    break;
                }
                case 1: {
                    // The skeleton layout stays visible, but showOriginal swaps its placeholder
                    // for the real list it wraps.
                    findCachedView(ViewIds.skeletonLayout).setVisibility(View.VISIBLE);
                    ((RelativeLayout) findCachedView(ViewIds.rl_info)).setVisibility(View.GONE);
                    ((SkeletonLayout) findCachedView(ViewIds.skeletonLayout)).showOriginal();
                    PackageListResponse response = (PackageListResponse) resource.data;
                    // Status code501 toasts the message and restarts at LandingActivity with the
                    // task cleared, dropping this screen and its back stack.
                    if (Constants.code501 != null && response.getStatus() == Constants.code501) {
                        ActivityUtils.showToast(this.appActivity, response.getMessage(), 1, true);
                        ActivityUtils.startActivityWithFlags(this.appActivity, LandingActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else if (Constants.code200 != null && response.getStatus() == Constants.code200) {
                        this.packages.clear();
                        this.packages.addAll(response.getData());
                        this.adapter.notifyDataSetChanged();
                    } else {
                        // Any other status empties the list, so earlier rows no longer show, and
                        // toasts the message.
                        this.packages.clear();
                        this.adapter.notifyDataSetChanged();
                        Toasty.error(this.appActivity, response.getMessage(), 1, true).show();
                    }
                    break;
                }
                case 2: {
                    // On failure the info panel replaces the skeleton and shows the failure
                    // message both inline and as a toast.
                    findCachedView(ViewIds.skeletonLayout).setVisibility(View.GONE);
                    ((RelativeLayout) findCachedView(ViewIds.rl_info)).setVisibility(View.VISIBLE);
                    ((TextView) findCachedView(ViewIds.tvInfoText)).setText(resource.message);
                    Toasty.error(this.appActivity, resource.message, 1, true).show();
                    break;
                }
                default:
                    break;
            }
        });
    }

    public final void fetchPackages() {
        // When isNetworkAvailable fails, no request is made and the info panel replaces the skeleton.
        if (NetworkUtils.isNetworkAvailable(this.appActivity)) {
            ((RelativeLayout) findCachedView(ViewIds.rl_info)).setVisibility(View.GONE);
            findCachedView(ViewIds.skeletonLayout).setVisibility(View.VISIBLE);
            this.viewModel.searchPackages("", this.keyword);
            // Resets the stored notification count to zero each time a request is made.
            UserPrefs.getInstance().saveNotificationCount(0);
        } else {
            findCachedView(ViewIds.skeletonLayout).setVisibility(View.GONE);
            ((RelativeLayout) findCachedView(ViewIds.rl_info)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        setContentView(R.layout.activity_list);
        // Created here, so initData has to run before any method that touches viewModel.
        this.viewModel = new ViewModelProvider(this).get(PackageViewModel.class);
    }

    /**
     * Builds the same lazy id-to-view cache: each view is found once with findViewById and then
     * served from the map.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
