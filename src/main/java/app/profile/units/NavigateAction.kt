package app.profile.units

import app.help.HelpViewModel

/** A help row's tap (kind 1): opens [target]; the help view model declares no navigation yet, so it does nothing. */
class NavigateAction(private val viewModel: HelpViewModel, private val target: String, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
