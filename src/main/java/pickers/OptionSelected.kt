// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package pickers

import installation.InstallationViewModel

/** A dropdown's pick ([kind] 9): the option at the picked index, or the picked option, goes to the view model. */
class OptionSelected(val kind: Int, val options: List<*>, val viewModel: InstallationViewModel) : (Any?) -> Any? {
    override fun invoke(picked: Any?): Any? {
        val option = if (picked is Int && picked in options.indices) options[picked] else picked
        viewModel.selectOption(option)
        return Unit
    }
}
