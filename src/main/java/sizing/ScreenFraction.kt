package sizing

/** A share of the screen's height a sheet takes; the entry's name gives the share (P75: 75 %). */
enum class ScreenFraction(val fraction: Float) {
    P75(0.75f),
}
