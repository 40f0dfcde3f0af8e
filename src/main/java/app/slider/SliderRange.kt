package app.slider

/** A slider's value, its range and the number of steps between the ends. */
data class SliderRange(val value: Float, val min: Float, val max: Float, val steps: Int)
