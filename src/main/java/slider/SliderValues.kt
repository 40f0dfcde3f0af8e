package slider

/**
 * The state a slider shows: the current [value] and the bounds [min] and [max] it may move
 * between. A new instance stands for new values reported by the appliance.
 */
data class SliderValues(
    val value: Float,
    val min: Float,
    val max: Float
) {
    /** The current value kept inside the bounds, as the slider bar draws it. */
    val coercedValue: Float
        get() = if (min <= max) value.coerceIn(min, max) else value

    val range: ClosedFloatingPointRange<Float>
        get() = if (min <= max) min..max else max..min
}
