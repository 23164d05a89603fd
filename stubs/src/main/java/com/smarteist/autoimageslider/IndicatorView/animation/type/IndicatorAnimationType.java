// Stand-in for Android Image Slider's indicator animation types (no registry here serves the
// library); the stand-in slider draws no indicator.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
