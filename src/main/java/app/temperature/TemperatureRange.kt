package app.temperature

/** A temperature [value] that moves by [step] between [min] and [max]. */
data class TemperatureRange(val value: Int, val step: Int, val min: Int, val max: Int) {
    val canIncrease: Boolean get() = value + step <= max
    val canDecrease: Boolean get() = value - step >= min
}
