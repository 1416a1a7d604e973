/*
 * Shows a list of blogs from the API, with ten placeholder rows under a skeleton layout until real
 * data arrives. setupViews attaches the adapter over the blogs list, fills the list with
 * placeholders and calls loadBlogs. The request's loading, success and error callbacks are each
 * handed viewModel, whose blogList LiveData is observed in setupClickListeners. That observer
 * decides whether the skeleton or the info panel is visible. A 501 status ends the session, a 200
 * status replaces the list, and tapping a row opens that blog's details screen.
 */
package app.blogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.databinding.RecyclerSkeletonContentBinding;
import app.adapter.BlogAdapter;
import app.ui.base.BaseFragment;
import app.viewmodel.BlogListErrorObserver;
import app.viewmodel.BlogListLoadingObserver;
import app.viewmodel.BlogListSuccessObserver;
import app.viewmodel.DashboardViewModel;
import app.session.Constants;
import app.session.UserPrefs;
import app.util.ActivityUtils;
import app.util.NetworkUtils;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.fenrero.App;
import com.fenrero.pojo.Blog;
import com.fenrero.pojo.BlogListResponse;
import com.fenrero.ui.activity.blog.BlogDetailsActivity;
import com.fenrero.ui.activity.landing.LandingActivity;
import com.testpaperlive.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public final class BlogListFragment extends BaseFragment implements BlogAdapter.OnBlogClickListener {

    public RecyclerSkeletonContentBinding binding;
    /**
     * The single list the adapter is built over; changes to it are signalled to the adapter with
     * notifyDataSetChanged.
     */
    public final ArrayList<Blog> blogs = new ArrayList<>();
    public DashboardViewModel viewModel;
    public BlogAdapter adapter;
    /**
     * Lookups by view id for the current view hierarchy, created lazily by findCachedViewById and
     * emptied when the view is destroyed so views from an old hierarchy are not handed out.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void initActivity() {
        // Stores the host activity used for toasts, the network check and intents; getActivity
        // returns null while the fragment isn't attached.
        activity = getActivity();
    }

    @Override
    public void setupClickListeners() {
        ((AppCompatButton) findCachedViewById(ViewIds.btInfo)).setOnClickListener(view -> {
            // Retry puts the placeholder rows back and redraws them before a new request, so the
            // skeleton again has rows to cover.
            showSampleBlogs();
            adapter.notifyDataSetChanged();
            loadBlogs();
        });
        // viewModel is dereferenced here, so this relies on createBinding having run first; with
        // this fragment as owner, LiveData stops delivering once its lifecycle is destroyed.
        viewModel.blogList.observe(this, status -> {
            switch (status.status) {
                case LOADING:
                    findCachedViewById(ViewIds.skeletonLayout).setVisibility(View.VISIBLE);
                    findCachedViewById(ViewIds.rl_info).setVisibility(View.GONE);
                    ((SkeletonLayout) findCachedViewById(ViewIds.skeletonLayout)).showSkeleton();
                    break;
                case SUCCESS:
                    findCachedViewById(ViewIds.skeletonLayout).setVisibility(View.VISIBLE);
                    findCachedViewById(ViewIds.rl_info).setVisibility(View.GONE);
                    ((SkeletonLayout) findCachedViewById(ViewIds.skeletonLayout)).showOriginal();
                    // status.data is cast without a check, so a SUCCESS state has to carry a
                    // BlogListResponse.
                    BlogListResponse response = (BlogListResponse) status.data;

                    int statusCode = response.getStatus();
                    // The codes are boxed, so each is null-checked before the comparison unboxes
                    // it; 501 shows the server message, clears the stored session and sends the
                    // user to LandingActivity.
                    if (Constants.code501 != null && statusCode == Constants.code501) {
                        Toasty.error(activity, response.getMessage(), Toast.LENGTH_LONG, true).show();
                        UserPrefs.getInstance().clearSession();
                        LandingActivity.start(activity, null, true);
                    } else {
                        if (Constants.code200 != null && statusCode == Constants.code200) {
                            // Real data replaces the placeholders outright; for example, a
                            // response with 3 blogs leaves blogs at size 3, not 13.
                            blogs.clear();
                            blogs.addAll(response.getData());
                            adapter.notifyDataSetChanged();

                            // An empty result swaps the skeleton for the info panel showing the
                            // server's message, and the retry button is hidden.
                            if (blogs.isEmpty()) {
                                findCachedViewById(ViewIds.skeletonLayout).setVisibility(View.GONE);
                                findCachedViewById(ViewIds.rl_info).setVisibility(View.VISIBLE);
                                ((AppCompatTextView) findCachedViewById(ViewIds.tvInfoText)).setText(response.getMessage());
                                findCachedViewById(ViewIds.btInfo).setVisibility(View.GONE);
                            }
                        } else {
                            // Any other status code drops the placeholder rows and shows the
                            // message.
                            blogs.clear();
                            adapter.notifyDataSetChanged();
                            Toasty.error(activity, response.getMessage(), Toast.LENGTH_LONG, true).show();
                        }
                    }
                    break;
                case ERROR:
                    // On request failure the info panel shows the error text and the retry
                    // button's visibility is left as it was.
                    findCachedViewById(ViewIds.skeletonLayout).setVisibility(View.GONE);
                    findCachedViewById(ViewIds.rl_info).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) findCachedViewById(ViewIds.tvInfoText)).setText(status.message);
                    Toasty.error(activity, status.message, Toast.LENGTH_LONG, true).show();
                    break;
            }
        });
    }

    /**
     * Returns the view with the given id from the fragment's view, caching each lookup.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // With no fragment view yet or any longer, null is returned and nothing is cached, so
            // a later call can still find the view.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null from findViewById is stored too, but get then returns null, so that id is
            // looked up again on the next call.
            viewCache.put(id, view);
        }
        return view;
    }

    public final void loadBlogs() {
        // Offline, no request is made: the skeleton is hidden and the info panel shown, while the
        // placeholder rows stay in blogs.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            findCachedViewById(ViewIds.rl_info).setVisibility(View.GONE);
            findCachedViewById(ViewIds.skeletonLayout).setVisibility(View.VISIBLE);
            // Work runs on the io scheduler and results come back on the main thread, so the three
            // callbacks run where views and LiveData may be touched.
            App.getApiService().getBlogList("1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new BlogListLoadingObserver<>(viewModel))
                    .subscribe(new BlogListSuccessObserver<>(viewModel), new BlogListErrorObserver<>(viewModel));
        } else {
            findCachedViewById(ViewIds.skeletonLayout).setVisibility(View.GONE);
            findCachedViewById(ViewIds.rl_info).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed; clearing them makes lookups
        // after a new view is created go to that new view.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // fragment_updates is inflated without attaching to container, and the binding follows
        // this fragment's lifecycle so bound LiveData updates the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_updates, container, false);
        binding.setLifecycleOwner(this);
        // The view model is scoped to this fragment, so it outlives configuration changes of the
        // fragment.
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        return binding;
    }

    @Override
    public void setupViews() {
        // The adapter is given this fragment as its click listener, which is how a tap reaches
        // onBlogClick.
        adapter = new BlogAdapter(blogs, this);
        ((RecyclerView) findCachedViewById(ViewIds.rvPackage)).setAdapter(adapter);
        // Placeholders go in before the request so the skeleton has rows to cover while loading.
        showSampleBlogs();
        loadBlogs();
    }

    @Override
    public void setupViewModel() {

    }

    /**
     * Fills blogs with 10 identical dummy entries, replacing whatever it held; it doesn't notify
     * the adapter, so callers that need a redraw do that themselves.
     */
    public final void showSampleBlogs() {
        ArrayList<Blog> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Blog blog = new Blog();
            blog.setTitle("Sub Category");
            blog.setDescription("Sub Category Sub Category Sub Category Sub Category");
            list.add(blog);
        }
        blogs.clear();
        blogs.addAll(list);
    }

    @Override
    public void onBlogClick(Blog item) {
        Bundle bundle = new Bundle();
        // The blog travels as a Serializable under "blog", nested in a Bundle sent as the "bundle"
        // extra, so the receiver has to unwrap both levels.
        bundle.putSerializable("blog", item);
        Activity mActivity = activity;

        Intent intent = new Intent(mActivity, BlogDetailsActivity.class);
        intent.putExtra("bundle", bundle);
        // Started for a result with REQUEST_CODE_SUB_CATEGORY; the string argument is the
        // constant's name written as text.
        ActivityUtils.startForResult(Constants.REQUEST_CODE_SUB_CATEGORY, "Constants.REQUEST_CODE_SUB_CATEGORY", mActivity, intent);
    }
}
