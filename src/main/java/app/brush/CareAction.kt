package app.brush

import app.care.actions.CareViewModel

/** The care screen's command row action (kind 0): the care view model declares no command to run from it yet, so it does nothing. */
class CareAction(private val viewModel: CareViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
