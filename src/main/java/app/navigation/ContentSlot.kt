package app.navigation

/**
 * Slot contents of the ScreenContent rows; kind 4 is a filter status entry's slot, whose status
 * declares nothing to show yet, so it draws nothing.
 */
class ContentSlot(private val kind: Int, private val entry: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
