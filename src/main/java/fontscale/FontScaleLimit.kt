package fontscale

/** The largest font scale a text follows: EXTRA_LARGE, the largest text size the app lays out for. */
enum class FontScaleLimit(private val value: Float) {
    EXTRA_LARGE(1.6f);

    /** The font scale itself. */
    fun scale(): Float = value
}
