/*
 * Lists the user's notifications in a RecyclerView, shows a skeleton placeholder while loading,
 * and uses an info panel for empty, offline and error states. The notifications list belongs to
 * this activity and is shared with the adapter. Ten placeholder rows are loaded first, then
 * loadNotifications checks the network, requests the list, sends a mark-read request and resets
 * the stored unread count. Results arriving on the view model's notificationList are passed to
 * handleNotificationListState, which shows the skeleton, replaces the list, shows the info panel,
 * or on one status code returns to the landing screen. Tapping an item opens a details screen with
 * that item.
 */
package com.fenrero.ui.activity.notification_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.util.ActivityUtils;
import app.util.NetworkUtils;
import app.network.ApiService;
import app.network.Resource;
import app.session.Constants;
import app.session.UserPrefs;
import app.adapter.NotificationAdapter;
import app.ui.base.BaseActivity;
import app.viewmodel.DashboardViewModel;
import app.viewmodel.GenericErrorObserver;
import app.viewmodel.GenericLoadingObserver;
import app.viewmodel.GenericSuccessObserver;
import app.viewmodel.NotificationListErrorObserver;
import app.viewmodel.NotificationListLoadingObserver;
import app.viewmodel.NotificationListSuccessObserver;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.fenrero.App;
import com.fenrero.pojo.Notification;
import com.fenrero.pojo.NotificationListResponse;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.fenrero.ui.activity.notification_details.NotificationDetailsActivity;
import com.testpaperlive.R;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NotificationListActivity extends BaseActivity implements NotificationAdapter.OnNotificationClickListener {
    public HashMap viewIdCache;
    /**
     * Wraps the notifications list itself, so changes to the list appear only after
     * notifyDataSetChanged.
     */
    public NotificationAdapter adapter;
    public DashboardViewModel viewModel;
    /**
     * Final, so the adapter always holds this same instance; contents are replaced with clear and
     * addAll rather than by reassignment.
     */
    public final ArrayList<Notification> notifications = new ArrayList<>();

    @Override
    public void onNotificationClick(Notification item) {
        Bundle bundle = new Bundle();
        // The item goes in as a Serializable under "notification", inside a bundle stored under
        // the "bundle" extra, so the receiver must unwrap both levels.
        bundle.putSerializable("notification", item);

        Activity appActivity = this.appActivity;
        Intent intent = new Intent(appActivity, NotificationDetailsActivity.class);
        intent.putExtra("bundle", bundle);
        appActivity.startActivity(intent);
    }

    @Override
    public void initData() {
        setContentView(R.layout.activity_list);
        // The view model is scoped to this activity through the provider.
        this.viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
    }

    @Override
    public void initListeners() {
        TextView tvToolbarTitle = (AppCompatTextView) _$_findCachedViewById(ViewIds.tvToolbarTitle);
        tvToolbarTitle.setText(getString(R.string.notifications));

        LinearLayout llRefresh = (LinearLayout) _$_findCachedViewById(ViewIds.llRefresh);
        llRefresh.setVisibility(View.VISIBLE);

        adapter = new NotificationAdapter(notifications, this);
        // Placeholder rows are added before the adapter is attached, so the skeleton has rows to
        // cover while real data loads.
        loadSampleData();

        RecyclerView rvFeaturedCategory = (RecyclerView) _$_findCachedViewById(ViewIds.rvFeaturedCategory);
        // Orientation 1 is vertical, and false keeps the normal item order.
        rvFeaturedCategory.setLayoutManager(new LinearLayoutManager(appActivity, 1, false));

        RecyclerView rvFeaturedCategory2 = (RecyclerView) _$_findCachedViewById(ViewIds.rvFeaturedCategory);
        rvFeaturedCategory2.setAdapter(adapter);

        loadNotifications();
    }

    @Override
    public void initObservers() {
        LinearLayout llRefresh = (LinearLayout) _$_findCachedViewById(ViewIds.llRefresh);
        // Action 0 resets the list and reloads, 1 reloads, and 2 closes the screen;
        // NotificationListClickListener carries these out.
        llRefresh.setOnClickListener(new NotificationListClickListener(0, this));

        AppCompatButton btInfo = (AppCompatButton) _$_findCachedViewById(ViewIds.btInfo);
        btInfo.setOnClickListener(new NotificationListClickListener(1, this));

        ImageView ibBack = (ImageView) _$_findCachedViewById(ViewIds.ibBack);
        ibBack.setOnClickListener(new NotificationListClickListener(2, this));

        DashboardViewModel viewModel = this.viewModel;
        final NotificationListActivity notificationListActivity = this;
        // Each Resource emitted while this activity is at least started goes to
        // handleNotificationListState.
        viewModel.notificationList.observe(notificationListActivity, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleNotificationListState(notificationListActivity, (Resource) o);
            }
        });
    }

    @Override
    public void initViews() {
        // appActivity is the context used for navigation, toasts and the network check.
        appActivity = this;
    }

    /**
     * Chooses a UI state from the Resource status ordinal: 0 is loading, 1 is a response body to
     * inspect, 2 is a failed request. Any other ordinal changes nothing.
     */
    public static final void handleNotificationListState(NotificationListActivity notificationListActivity, Resource resource) {
        SkeletonLayout skeletonLayout;
        RelativeLayout rlInfo;
        TextView tvInfoText;

        switch (resource.status.ordinal()) {
        case 0: {
            // LOADING
            skeletonLayout = (SkeletonLayout) notificationListActivity._$_findCachedViewById(ViewIds.skeletonLayout);
            // The skeleton is shown and the info panel hidden, so a panel left over from an
            // earlier error or empty result disappears.
            skeletonLayout.setVisibility(View.VISIBLE);

            rlInfo = (RelativeLayout) notificationListActivity._$_findCachedViewById(ViewIds.rl_info);
            rlInfo.setVisibility(View.GONE);

            SkeletonLayout sl = (SkeletonLayout) notificationListActivity._$_findCachedViewById(ViewIds.skeletonLayout);
            sl.showSkeleton();
            break;
        }

        case 1: {
            // SUCCESS
            skeletonLayout = (SkeletonLayout) notificationListActivity._$_findCachedViewById(ViewIds.skeletonLayout);
            skeletonLayout.setVisibility(View.VISIBLE);

            rlInfo = (RelativeLayout) notificationListActivity._$_findCachedViewById(ViewIds.rl_info);
            rlInfo.setVisibility(View.GONE);

            SkeletonLayout sl = (SkeletonLayout) notificationListActivity._$_findCachedViewById(ViewIds.skeletonLayout);
            // showOriginal uncovers the real rows; the skeleton view itself stays visible because
            // it contains the list.
            sl.showOriginal();

            Object data = resource.data;
            NotificationListResponse response = (NotificationListResponse) data;
            int status = response.getStatus();

            // The user is sent back to the landing screen
            Integer codeLogout = Constants.code501;
            // The logout check comes before the success check. On a match the list is left
            // untouched and the task is cleared.
            if (codeLogout != null && status == codeLogout.intValue()) {
                ActivityUtils.showToast(notificationListActivity.appActivity, response.getMessage(), Toast.LENGTH_LONG, true);
                ActivityUtils.startActivityWithFlags(notificationListActivity.appActivity, LandingActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                return;
            }

            // SUCCESS case
            int code = response.getStatus();
            // Any status other than codeLogout or code200 falls through to a toast and an empty
            // list.
            Integer code200 = Constants.code200;
            if (code200 != null && code == code200.intValue()) {
                notificationListActivity.notifications.clear();
                // The list is replaced in place, and the notify call that follows redraws the
                // rows.
                notificationListActivity.notifications.addAll(response.getData().getNotification());

                RecyclerView.Adapter adapter = notificationListActivity.adapter;
                adapter.notifyDataSetChanged();

                // Empty list handling
                if (notificationListActivity.notifications.isEmpty()) {
                    skeletonLayout = (SkeletonLayout) notificationListActivity._$_findCachedViewById(ViewIds.skeletonLayout);
                    // Empty result: the skeleton is hidden, the info panel shows the server
                    // message, and the retry button is hidden.
                    skeletonLayout.setVisibility(View.GONE);

                    rlInfo = (RelativeLayout) notificationListActivity._$_findCachedViewById(ViewIds.rl_info);
                    rlInfo.setVisibility(View.VISIBLE);

                    tvInfoText = (AppCompatTextView) notificationListActivity._$_findCachedViewById(ViewIds.tvInfoText);
                    tvInfoText.setText(response.getMessage());

                    AppCompatButton btInfo = (AppCompatButton) notificationListActivity._$_findCachedViewById(ViewIds.btInfo);
                    btInfo.setVisibility(View.GONE);
                }
                return;
            }

            // Error case: the placeholder rows go, and the message is shown
            notificationListActivity.notifications.clear();
            // The notify call is needed because the shared list was cleared in place; without it
            // the adapter would keep showing stale rows.
            notificationListActivity.adapter.notifyDataSetChanged();
            Toasty.error(notificationListActivity.appActivity, response.getMessage(), Toast.LENGTH_LONG, true).show();
            break;
        }

        case 2:
            // ERROR
            skeletonLayout = (SkeletonLayout) notificationListActivity._$_findCachedViewById(ViewIds.skeletonLayout);
            // The info button's visibility is not changed here, so it stays hidden if an earlier
            // empty result hid it.
            skeletonLayout.setVisibility(View.GONE);

            rlInfo = (RelativeLayout) notificationListActivity._$_findCachedViewById(ViewIds.rl_info);
            rlInfo.setVisibility(View.VISIBLE);

            tvInfoText = (AppCompatTextView) notificationListActivity._$_findCachedViewById(ViewIds.tvInfoText);
            tvInfoText.setText(resource.message);

            Toasty.error(notificationListActivity.appActivity, resource.message, Toast.LENGTH_LONG, true).show();
            break;

        default:
            // no action
        }
    }

    public final void loadNotifications() {
        boolean isInternetAvailable = NetworkUtils.isNetworkAvailable(appActivity);

        // When offline, no request is sent, the skeleton is hidden and the info panel is shown
        // with whatever text it already had.
        if (!isInternetAvailable) {
            SkeletonLayout skeletonLayout = (SkeletonLayout) _$_findCachedViewById(ViewIds.skeletonLayout);
            skeletonLayout.setVisibility(View.GONE);

            RelativeLayout rlInfo = (RelativeLayout) _$_findCachedViewById(ViewIds.rl_info);
            rlInfo.setVisibility(View.VISIBLE);
            return;
        }

        RelativeLayout rlInfo = (RelativeLayout) _$_findCachedViewById(ViewIds.rl_info);
        rlInfo.setVisibility(View.GONE);

        SkeletonLayout skeletonLayout = (SkeletonLayout) _$_findCachedViewById(ViewIds.skeletonLayout);
        skeletonLayout.setVisibility(View.VISIBLE);

        DashboardViewModel viewModel = this.viewModel;

        UserPrefs sessionManager = UserPrefs.getInstance();
        // Needs stored user details; the id taken from them selects whose notifications are
        // fetched.
        String userId = sessionManager.getUserDetails().getUser_id();
        ApiService apiService = App.getApiService();
        // The request runs on an IO thread and results arrive on the main thread. doOnSubscribe
        // fires before the request, and success and failure go to separate observers on the view
        // model.
        apiService.getNotificationList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new NotificationListLoadingObserver<>(viewModel))
                .subscribe(new NotificationListSuccessObserver<>(viewModel), new NotificationListErrorObserver<>(viewModel));

        // A second request, sent right after the first on the same threads; its results go to the
        // generic observers on the same view model.
        apiService.markNotificationRead("1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new GenericLoadingObserver<>(viewModel))
                .subscribe(new GenericSuccessObserver<>(viewModel), new GenericErrorObserver<>(viewModel));
        // The stored count is reset to 0 as soon as both requests are sent, without waiting for
        // either result.
        UserPrefs.getInstance().saveNotificationCount(0);
    }

    public static final void reloadNotifications(NotificationListActivity activity) {
        // A static entry point so the click listener can trigger a reload.
        activity.loadNotifications();
    }

    public static final void refreshSampleData(NotificationListActivity activity) {
        // A static entry point; the caller must notify the adapter afterwards.
        activity.loadSampleData();
    }

    public View _$_findCachedViewById(int id) {
        if (viewIdCache == null) {
            viewIdCache = new HashMap();
        }

        // A null view is cached too, and since get returns null for it, that id is looked up again
        // on every call.
        View view = (View) viewIdCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewIdCache.put(id, view);
        }

        return view;
    }

    // Fills the list with placeholder items
    public final void loadSampleData() {
        // Replaces the list contents with 10 placeholders but does not notify the adapter. Callers
        // after initListeners must do that themselves.
        ArrayList data = new ArrayList();
        // Builds 10 identical items, only so the skeleton has rows to cover.
        for (int i = 0; i < 10; ++i) {
            Notification notif = new Notification();
            notif.setNoti_type("df sdfdsfsd fds");
            notif.setNotification("df sdfdsfsd fds fdg fgf fdgdfg fdg dfg");
            data.add(notif);
        }
        // clear followed by addAll keeps the list instance the adapter holds.
        this.notifications.clear();
        this.notifications.addAll(data);
    }
}
