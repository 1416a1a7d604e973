/*
 * Supplies ViewPager pages, one for each entry of images, each showing that drawable in the
 * inflated slider layout. instantiateItem adds the page view to the container and returns it as
 * the page key, which isViewFromObject compares by identity and destroyItem removes.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.testpaperlive.R;

public class SliderAdapter extends PagerAdapter {

    public Context context;
    /**
     * Drawable resource ids; the array length is the page count.
     */
    public Integer[] images;

    public SliderAdapter(Context context, Integer[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /*
     * This method is called when view is created in viewpager
     */

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_slider,
                container, false);

        AppCompatImageView imageView = view.findViewById(R.id.ivSlider);



        // A null entry throws here on unboxing.
        int image = images[position];
        // From API 21 the drawable is loaded with the context theme; older versions use the call
        // without a theme.
        imageView.setImageDrawable(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getResources().getDrawable(image, context.getTheme())
                : context.getResources().getDrawable(image));


        // The page must be added before returning, because the pager does not add it itself.
        container.addView(view);
        return view;
    }

    /**
     * This method is called when view is destroyed in viewpager
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((AppCompatImageView)object);
    }
}
