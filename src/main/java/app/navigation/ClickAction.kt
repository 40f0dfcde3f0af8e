package app.navigation

/**
 * Taps on the assisted cooking lists; [kind] picks the list: 13 a category (with its content
 * controller), 16 a recently used dish (with the screen's dish state). Neither target declares an
 * action to open the item yet, so both do nothing.
 */
class ClickAction(private val kind: Int, private val target: Any?, private val item: Any?) : () -> Unit {
    override fun invoke() = Unit
}
