// Stand-in for the autoimageslider library's SliderAnimations (the library is not served): the
// value the app uses.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
