package app.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import com.fenrero.pojo.Banner;
import com.testpaperlive.R;

import java.util.ArrayList;

/**
 * Slider adapter over a list of banners. Each bind loads the banner image into the holder's
 * ImageView and attaches a click listener for that banner.
 */
public final class BannerSliderAdapter extends SliderViewAdapter {

    public final ArrayList<Banner> banners;
    public final OnBannerClickListener listener;

    public BannerSliderAdapter(Context context, ArrayList<Banner> banners, OnBannerClickListener listener) {
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, final int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        final Banner banner = banners.get(position);
        View itemView = viewHolder.itemView;
        // Picks the request manager for the item view from its hosting fragment or activity
        Glide.with(itemView).load(banner.fetchCategoryImage()).into(viewHolder.imageView);

        // A new listener is created on each bind, carrying the banner at this position.
        viewHolder.imageView.setOnClickListener(new BannerClickListener(this, banner));
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // One banner image fills the slider.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_slider, parent, false));
    }

    public interface OnBannerClickListener {
        void onBannerClick(Banner banner);
    }

    public final class BannerViewHolder extends SliderViewAdapter.ViewHolder {

        public View itemView;
        public ImageView imageView;


        public BannerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.imageView = itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }
}
