/*
 * Shows the user's purchase history fetched from the API through DashboardViewModel. fetchHistory
 * starts the request when a network is available. Results arrive as Resource values on
 * viewModel.orderList, which initObservers hands to handleViewState to switch between the
 * skeleton, the list and the info panel. While loading, the list holds ten blank entries for the
 * skeleton to draw over. initData must run first, because it sets the layout that findCachedView
 * searches and creates the view model that initObservers reads.
 */
package com.fenrero.ui.activity.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityUtils;
import app.session.Constants;
import app.network.ApiService;
import app.network.Resource;
import app.adapter.PurchaseHistoryAdapter;
import app.ui.base.BaseActivity;
import app.viewmodel.DashboardViewModel;
import app.viewmodel.OrderListErrorObserver;
import app.viewmodel.OrderListLoadingObserver;
import app.viewmodel.OrderListSuccessObserver;
import app.util.NetworkUtils;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.fenrero.App;
import com.fenrero.pojo.OrderListResponse;
import com.fenrero.pojo.PurchaseHistory;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.testpaperlive.R;

import java.util.ArrayList;
import java.util.HashMap;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PurchaseHistoryListActivity extends BaseActivity implements PurchaseHistoryAdapter.PurchaseHistoryListener {

    public PurchaseHistoryAdapter adapter;
    /**
     * Shared with the adapter, this list holds placeholder rows, fetched rows or nothing,
     * depending on the last state handled.
     */
    public final ArrayList<PurchaseHistory> historyItems = new ArrayList<>();
    public DashboardViewModel viewModel;
    public HashMap viewCache;

    @Override
    public void initViews() {
        appActivity = this;
    }

    @Override
    public void initListeners() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.findCachedView(R.id.tvToolbarTitle);
        appCompatTextView.setText(this.getString(R.string.purchase_history));
        adapter = new PurchaseHistoryAdapter(this.historyItems, this);

        // Placeholders are added before setAdapter, so the adapter starts with ten rows and needs
        // no notify here.
        loadPlaceholders();

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rvFeaturedCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(appActivity));
        RecyclerView recyclerView2 = (RecyclerView) this.findCachedView(R.id.rvFeaturedCategory);
        recyclerView2.setAdapter(adapter);
        this.fetchHistory();

    }

    @Override
    public void initObservers() {

        ((AppCompatButton) this.findCachedView(R.id.btInfo)).setOnClickListener(new PurchaseHistoryClickListener(0, this));

        ((ImageView) this.findCachedView(R.id.ibBack)).setOnClickListener(new PurchaseHistoryClickListener(1, this));

        // Every emission, whatever its status, goes to handleViewState on the main thread, and
        // only while this activity is at least started, as with any LiveData observer bound to a
        // lifecycle owner.
        this.viewModel.orderList.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource response = (Resource) o;
                PurchaseHistoryListActivity.handleViewState(PurchaseHistoryListActivity.this, response);
            }
        });
    }

    @Override
    public void initData() {
        this.setContentView(R.layout.activity_list);
        // A ViewModelProvider scoped to this activity returns the same DashboardViewModel across
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
    }

    public final void fetchHistory() {
        // With no network nothing is requested: the skeleton is hidden and the info panel is shown
        // with whatever text and button it already has.
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            RelativeLayout relativeLayout = (RelativeLayout) this.findCachedView(R.id.rl_info);
            relativeLayout.setVisibility(8);
            SkeletonLayout skeletonLayout = (SkeletonLayout) this.findCachedView(R.id.skeletonLayout);
            skeletonLayout.setVisibility(0);
            DashboardViewModel dashboardViewModel = this.viewModel;
            ApiService apiService = App.getApiService();
            // The call runs on the IO scheduler and is observed on the main thread. The loading
            // observer fires at subscription, and success and error go to the other two observers,
            // each of which is given the view model.
            apiService.getUserPackageList("1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new OrderListLoadingObserver<>(dashboardViewModel))
                    .subscribe(new OrderListSuccessObserver<>(dashboardViewModel), new OrderListErrorObserver<>(dashboardViewModel));
        } else {
            SkeletonLayout skeletonLayout = (SkeletonLayout) this.findCachedView(R.id.skeletonLayout);
            skeletonLayout.setVisibility(8);
            RelativeLayout relativeLayout = (RelativeLayout) this.findCachedView(R.id.rl_info);
            relativeLayout.setVisibility(0);
        }
    }

    /**
     * Static entry point used by PurchaseHistoryClickListener action 0.
     */
    public static final void reloadPlaceholders(PurchaseHistoryListActivity activity) {
        activity.loadPlaceholders();
    }

    // Fills the list with empty entries that the skeleton shows while loading.
    public final void loadPlaceholders() {
        ArrayList<PurchaseHistory> list = new ArrayList<>();

        // The count of ten fixes how many skeleton rows appear while loading.
        for (int i = 0; i < 10; i++) {
            list.add(new PurchaseHistory());
        }

        // Clearing before adding replaces any earlier content instead of appending to it.
        this.historyItems.clear();
        this.historyItems.addAll(list);
    }

    // Status ordinal: 0 loading, 1 success, 2 error.
    public static final void handleViewState(PurchaseHistoryListActivity activity, Resource response) {
        // ordinal() ties these cases to the declaration order of the status enum, so reordering
        // that enum changes which branch runs.
        switch (response.status.ordinal()) {
            case 0:

                // Loading makes the skeleton visible and hides the info panel, and showSkeleton
                // masks the placeholder rows.
                SkeletonLayout skeletonLayout = (SkeletonLayout) activity.findCachedView(R.id.skeletonLayout);
                skeletonLayout.setVisibility(0);
                RelativeLayout relativeLayout = (RelativeLayout) activity.findCachedView(R.id.rl_info);
                relativeLayout.setVisibility(8);
                SkeletonLayout skeletonLayout2 = (SkeletonLayout) activity.findCachedView(R.id.skeletonLayout);
                skeletonLayout2.showSkeleton();
                return;
            case 1:
                    // Success first restores the list view: the skeleton stays visible with
                    // showOriginal revealing the real rows, and the info panel is hidden, before
                    // the status code decides what follows.
                    skeletonLayout = (SkeletonLayout) activity.findCachedView(R.id.skeletonLayout);
                    skeletonLayout.setVisibility(0);
                    relativeLayout = (RelativeLayout) activity.findCachedView(R.id.rl_info);
                    relativeLayout.setVisibility(8);
                    skeletonLayout2 = (SkeletonLayout) activity.findCachedView(R.id.skeletonLayout);
                    skeletonLayout2.showOriginal();
                    OrderListResponse result = (OrderListResponse) response.data;
                    // If Constants.code501 is null this check is skipped. On a match the message
                    // is toasted and LandingActivity starts with NEW_TASK and CLEAR_TASK, which
                    // removes this activity and the rest of its task.
                    Integer sessionCode = Constants.code501;
                    if (sessionCode != null && result.getStatus() == sessionCode.intValue()) {
                        ActivityUtils.showToast(activity.appActivity, result.getMessage(), 1, true);
                        ActivityUtils.startActivityWithFlags(activity.appActivity, LandingActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        return;
                    }
                    Integer successCode = Constants.code200;
                    // On the code200 status the fetched rows replace the placeholders. For
                    // example, an empty getData() takes the list from ten rows to zero, so the
                    // skeleton is hidden and the panel shows the server message with its button
                    // gone.
                    if (successCode != null && result.getStatus() == successCode.intValue()) {
                        activity.historyItems.clear();
                        activity.historyItems.addAll(result.getData());
                        activity.adapter.notifyDataSetChanged();
                        if (activity.historyItems.isEmpty()) {
                            skeletonLayout = (SkeletonLayout) activity.findCachedView(R.id.skeletonLayout);
                            skeletonLayout.setVisibility(8);
                            relativeLayout = (RelativeLayout) activity.findCachedView(R.id.rl_info);
                            relativeLayout.setVisibility(0);
                            AppCompatTextView textView = (AppCompatTextView) activity.findCachedView(R.id.tvInfoText);
                            textView.setText(result.getMessage());
                            AppCompatButton appCompatButton = (AppCompatButton) activity.findCachedView(R.id.btInfo);
                            appCompatButton.setVisibility(8);
                        }
                        return;
                    }
                    // Any other status drops the placeholder rows and shows the message.
                    activity.historyItems.clear();
                    activity.adapter.notifyDataSetChanged();
                    Toasty.error(activity.appActivity, result.getMessage(), 1, true).show();
                    return;
            case 2:
                    // An error hides the skeleton and shows response.message both in the panel and
                    // through Toasty.error.
                    skeletonLayout = (SkeletonLayout) activity.findCachedView(R.id.skeletonLayout);
                    skeletonLayout.setVisibility(8);
                    relativeLayout = (RelativeLayout) activity.findCachedView(R.id.rl_info);
                    relativeLayout.setVisibility(0);
                    AppCompatTextView infoText = (AppCompatTextView) activity.findCachedView(R.id.tvInfoText);
                    // The info button is left as it is here, so its visibility depends on earlier
                    // states.
                    infoText.setText(response.message);
                    String line = response.message;
                    Toasty.error(activity.appActivity, line, 1, true).show();
                    return;
            // Any other status ordinal leaves the screen unchanged.
            default:
                    return;
        }
    }

    // Looks views up once and keeps them by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The id is boxed to an Integer key, so lookups match by value, and a view not found stays
        // null and is searched for again next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
