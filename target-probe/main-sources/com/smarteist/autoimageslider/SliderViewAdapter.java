// Stand-in for the autoimageslider library's SliderViewAdapter (the library is not served): only
// the members the app calls. The SliderView it is set on shows one item at a time.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    /** The slider showing this adapter, told when the data changes. */
    SliderView sliderView;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    /** Rebinds the item the slider shows (the first one if the list got shorter). */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showItem(sliderView.getCurrentPosition());
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
