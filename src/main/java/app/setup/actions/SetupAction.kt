package app.setup.actions

import app.setup.SetupViewModel

/** The setup screen's buttons; kind 2 goes on. The setup view model declares no action yet, so it does nothing. */
class SetupAction(private val viewModel: SetupViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
