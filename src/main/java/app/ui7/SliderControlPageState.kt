package app.ui7

import app.color.ColorValue

/**
 * Numeric bounds, step and current value are held as strings, kept separately from the float
 * slider position.
 */
data class SliderControlPageState(
    val sliderData: ColorValue?,
    val sliderPosition: Float,
    val labelSuffix: String,
    val valueIsNull: Boolean,
    val disabled: Boolean,
    val withLabels: Boolean,
    val sliderValue: String,
    val minValue: String,
    val maxValue: String,
    val stepValue: String,
    val decimalPlaces: Int,
    /** The position as the user typed it (the float [sliderPosition] is parsed from it). */
    val sliderPositionText: String = "",
    /** The index of the current step of a stepped slider. */
    val sliderIndex: Int = 0,
)
