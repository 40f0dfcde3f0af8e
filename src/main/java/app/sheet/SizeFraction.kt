package app.sheet

/** The share of the screen's height that a sheet takes: half or all of it. */
enum class SizeFraction(private val fraction: Float) {
    HALF(0.5f),
    FULL(1f);

    /** The share as a fraction of one. */
    fun value(): Float = fraction
}
