package layout

/** A padding of [dp] density-independent pixels, as the hand-compiled text measuring reads it ([value]). */
class Padding(val dp: Float) {
    fun value(): Float = dp
}
