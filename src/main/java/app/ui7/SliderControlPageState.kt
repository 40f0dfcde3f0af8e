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
)
