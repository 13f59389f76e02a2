/*
 * Stand-in for autoimageslider's indicator animation types (see SliderView.kt); only the one the
 * app names.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type

enum class IndicatorAnimationType { WORM }
