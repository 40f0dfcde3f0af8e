package dimens

/** A share of the screen height that a height-limited sheet takes. */
enum class SheetFraction(private val fraction: Float) {
    P75(0.75f);

    fun fraction(): Float = fraction
}
