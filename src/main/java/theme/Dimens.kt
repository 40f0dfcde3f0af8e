package theme

/** A dimension in dp, read as a plain number. */
class DimenValue(private val dp: Float) {
    fun value(): Float = dp
}

/** The dimensions the cards of the settings screens use. */
object Dimens {
    /** The corner radius of a card. */
    val cornerRadius: DimenValue = DimenValue(12f)
}
