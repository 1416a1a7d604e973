package app.adapter;

import android.view.View;

import com.fenrero.pojo.Banner;

/**
 * Click Listener for Banner Item
 */

public final class BannerClickListener implements View.OnClickListener {

    public final BannerSliderAdapter bannerSlider;
    public final Banner banner;


    public BannerClickListener(BannerSliderAdapter bannerSlider, Banner banner) {
        this.bannerSlider = bannerSlider;
        this.banner = banner;
    }

    @Override
    public final void onClick(View it) {
        // Forwards the banner captured at bind time. The adapter's listener is not checked, so a
        // null listener throws on click.
        bannerSlider.listener.onBannerClick(this.banner);
    }
}
