package shapes

/** The corner radii (in dp) of the shapes the screens draw. */
class CornerRadii(private val card: Float = 8f) {
    /** The corner radius of a card. */
    fun card(): Float = card

    companion object {
        /** The radii of the app's theme (a card's corner is 8 dp, as theme.ThemeShapes gives). */
        @JvmStatic
        val defaults: CornerRadii = CornerRadii()
    }
}
