package app.cavity

import app.appliance13.ApplianceModel
import care.SolroNixViewState
import checkout.StatefulViewModel
import commands.CommandEntry

/**
 * ActionHandler in the shape that app.actions7.ItemClickAction builds:
 * a state update of the care screen's view model [viewModel], chosen by [kind]. Kind 18 (the only
 * one its callers build) puts the clicked option [command] of [appliance] in the screen's state as
 * the option being edited, with the appliance it belongs to, and turns the apply button on; the
 * command is sent when the user applies it. Any other kind leaves the state as it is.
 */
class ActionHandler2(
    val viewModel: StatefulViewModel<*>,
    val command: CommandEntry,
    val appliance: ApplianceModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        18 -> (state as? SolroNixViewState)?.copy(
            appliance = appliance,
            editingOption = command,
            isApplyButtonEnabled = true,
        ) ?: state
        else -> state
    }
}
