// Stand-in for the autoimageslider library's SliderView (the library is not served): only the
// members the app calls. It shows the adapter's current item and, once auto cycling is started,
// moves to the next item every few seconds, wrapping round at the end. The indicator and the
// transform animation are stored but not drawn.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    /** Time between two items while cycling, as the library's default. */
    static final long CYCLE_MILLIS = 2000;

    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int currentPosition;
    private boolean cycling;
    private IndicatorAnimations indicatorAnimation;
    private SliderAnimations transformAnimation;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!cycling) {
                return;
            }
            if (adapter != null && adapter.getCount() > 0) {
                showItem(currentPosition + 1);
            }
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.sliderView = null;
        }
        removeAllViews();
        this.adapter = adapter;
        this.holder = null;
        if (adapter != null) {
            adapter.sliderView = this;
            holder = adapter.onCreateViewHolder(this);
            addView(holder.itemView);
            showItem(0);
        }
    }

    public SliderViewAdapter getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Binds the item at position (wrapped into the adapter's range); with no items the slot stays empty. */
    @SuppressWarnings("unchecked")
    void showItem(int position) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0 || holder == null) {
            currentPosition = 0;
            if (holder != null) {
                holder.itemView.setVisibility(INVISIBLE);
            }
            return;
        }
        currentPosition = ((position % count) + count) % count;
        holder.itemView.setVisibility(VISIBLE);
        adapter.onBindViewHolder(holder, currentPosition);
    }

    public void startAutoCycle() {
        if (!cycling) {
            cycling = true;
            postDelayed(next, CYCLE_MILLIS);
        }
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        this.indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.transformAnimation = animation;
    }

    @Override
    protected void onDetachedFromWindow() {
        cycling = false;
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
