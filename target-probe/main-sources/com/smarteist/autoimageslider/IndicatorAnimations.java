// Stand-in for the autoimageslider library's IndicatorAnimations (the library is not served): the
// value the app uses.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
