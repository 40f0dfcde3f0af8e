package sizing

/**
 * Font scales that the dialogs compare the screen's font scale with (app.ui3.LabelContent: at or
 * below [NORMAL] the dialog's buttons stand in a row, above it in a column). NORMAL is the
 * unscaled font, 1.0.
 */
enum class LabelSize(private val scale: Float) {
    NORMAL(1f);

    /** The font scale this entry stands for. */
    fun size(): Float = scale
}
