package dimens

/**
 * A share of the screen height that a partial sheet or picker takes ([fraction] of the height).
 */
enum class HeightFraction(val fraction: Float) {
    P75(0.75f),
}
