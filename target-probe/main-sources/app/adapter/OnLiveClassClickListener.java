package app.adapter;

import com.fenrero.pojo.LiveClass;

/**
 * Callback for a tap on a live class item, receiving the tapped class.
 */
public interface OnLiveClassClickListener {
    void onLiveClassClick(LiveClass liveClass);
}
