package app.commands

/** The OCP test screen's "Send command" button (kind 9): its command view model declares no command yet, so it does nothing. */
class CommandAction(private val kind: Int, private val viewModel: Any?) : () -> Unit {
    override fun invoke() = Unit
}
