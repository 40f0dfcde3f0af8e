package app.color

/**
 * The data of the showcase slider (app.ui7.SliderControlPageState.sliderData): its current
 * [value] within [rangeStart]..[rangeEnd], moving in [steps] discrete steps (0 for a continuous
 * slider). The showcase builds a fresh one as ColorValue(0f, 0f, 1f, 0) and moves the value by
 * copying the range and steps into a new one (app.ui7.ScreenUpdateHandler).
 */
data class ColorValue(
    val value: Float,
    val rangeStart: Float,
    val rangeEnd: Float,
    val steps: Int,
)
