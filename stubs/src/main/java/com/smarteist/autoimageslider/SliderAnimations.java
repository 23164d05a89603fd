// Stand-in for Android Image Slider's page transformations (no registry here serves the
// library); the stand-in slider switches pages without one.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
