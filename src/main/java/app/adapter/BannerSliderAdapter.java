package app.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fenrero.pojo.Banner;
import com.testpaperlive.R;

import java.util.ArrayList;

/**
 * Slider adapter over a list of banners. Each bind loads the banner image into the holder's
 * ImageView and attaches a click listener for that banner.
 */
public final class BannerSliderAdapter extends c.l.a.h {

    public final ArrayList<Banner> banners;
    public final OnBannerClickListener listener;

    public BannerSliderAdapter(Context context, ArrayList<Banner> banners, OnBannerClickListener listener) {
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public int b() {
        return banners.size();
    }

    @Override
    public void f(c.l.a.h.a holder, final int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        final Banner banner = banners.get(position);
        View itemView = viewHolder.itemView;
        // A null retriever raises a NullPointerException before any lookup starts.
        c.d.a.n.l_2 retriever = c.d.a.c_2.c(itemView.getContext());
        if (retriever == null) {
            throw null;
        }
        c.d.a.i_2 requestManager;
        // Picks the request manager for the item view from its hosting fragment or activity
        if (!c.d.a.s.j_2.j()) {
            j.b.k.r.s(itemView, "Argument must not be null");
            j.b.k.r.s(itemView.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = retriever.a(itemView.getContext());
            if (activity != null) {
                if (activity instanceof j.m.d.e) {
                    j.m.d.e fragmentActivity = (j.m.d.e) activity;
                    // The map is cleared before and after the walk, so it holds entries only for
                    // this lookup and keeps no views or fragments afterwards.
                    retriever.f.clear();
                    c.d.a.n.l_2.c(fragmentActivity.b0().M(), retriever.f);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from the item view toward android.R.id.content. It stops at the
                    // first view that maps to a fragment, or when the parent is not a View. This
                    // reassigns the local itemView, so after the loop it no longer refers to the
                    // item view.
                    for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                        fragment = retriever.f.getOrDefault(itemView, null);
                        if (fragment != null || !(itemView.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.f.clear();
                    if (fragment != null) {
                        // The fragment's host must be present here, otherwise the lookup fails
                        // with this message.
                        j.b.k.r.s(fragment.m(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (c.d.a.s.j_2.j()) {
                            requestManager = retriever.f(fragment.m().getApplicationContext());
                        } else {
                            j.m.d.r childFragmentManager = fragment.q();
                            j.m.d.e hostActivity = fragment.m();
                            View fragmentView;
                            boolean isVisible;
                            // Counts as visible only when J() holds, D is false, and view L is
                            // attached to a window with visibility 0 (View.VISIBLE).
                            if (fragment.J() && !fragment.D && (fragmentView = fragment.L) != null
                                    && fragmentView.getWindowToken() != null && fragment.L.getVisibility() == 0) {
                                isVisible = true;
                            } else {
                                isVisible = false;
                            }
                            requestManager = retriever.j(hostActivity, childFragmentManager, fragment, isVisible);
                        }
                    } else {
                        requestManager = retriever.e(activity);
                    }
                } else {
                    // Same walk as above for platform fragments, using the separate map g.
                    retriever.g.clear();
                    retriever.b(activity.getFragmentManager(), retriever.g);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                        fragment = retriever.g.getOrDefault(itemView, null);
                        if (fragment != null || !(itemView.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.g.clear();
                    if (fragment != null) {
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!c.d.a.s.j_2.j()) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    } else {
                        requestManager = retriever.e(activity);
                    }
                }
            } else {
                requestManager = retriever.f(itemView.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.f(itemView.getContext().getApplicationContext());
        }
        requestManager.m(banner.fetchCategoryImage()).w(viewHolder.imageView);

        // A new listener is created on each bind, carrying the banner at this position.
        viewHolder.imageView.setOnClickListener(new BannerClickListener(this, banner));
    }

    public interface OnBannerClickListener {
        void onBannerClick(Banner banner);
    }

    public final class BannerViewHolder extends c.l.a.h.a {

        public View itemView;
        public ImageView imageView;


        public BannerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.imageView = itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }
}
