package app.mapprompts

/** The create-map prompt's second button: closes the prompt, then cleans without a map. */
class CleanInsteadClick(private val onCleanInstead: () -> Unit, private val onClose: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClose()
        onCleanInstead()
    }
}
