package app.slider

/** A slider's settings: its [value], its range from [min] to [max], and the number of [steps] between. */
data class SliderParams(
    val value: Float,
    val min: Float,
    val max: Float,
    val steps: Int = 0,
)
