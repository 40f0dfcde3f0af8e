package app.appliance.ui4

import app.care.actions.CareViewModel
import appliance.ApplianceItemData
import commands.CommandEntry
import commands.CommandType

/**
 * A setting callback of the care screen bound to its [viewModel]; [kind] 2: a picked setting
 * value (the option holding it) is selected on the appliance (CareViewModel.onOptionSelected).
 */
class CareWashCallback(val viewModel: CareViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? {
        when (kind) {
            2 -> if (option is CommandEntry) viewModel.onOptionSelected(option)
        }
        return Unit
    }
}

/**
 * An action callback of a care appliance's settings section bound to the care screen's
 * [viewModel] and the [appliance]; [kind] 1: a tapped command button's command is sent to the
 * appliance through the view model.
 */
class ApplianceCallback(val viewModel: CareViewModel, val appliance: ApplianceItemData, val kind: Int) : (Any?) -> Any? {
    override fun invoke(action: Any?): Any? {
        when (kind) {
            1 -> if (action is CommandType) viewModel.sendCommand(action)
        }
        return Unit
    }
}
