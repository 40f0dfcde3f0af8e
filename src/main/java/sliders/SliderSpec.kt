package sliders

/** A slider at [value] within [min]..[max], with [steps] stops between the two ends. */
class SliderSpec(
    val value: Float,
    val min: Float,
    val max: Float,
    val steps: Int,
) {
    /** The distance between two stops. */
    val stepSize: Float get() = (max - min) / (steps + 1)
}
