package app.screens2

import app.actions2.ActionViewModel

/**
 * Sends the appliance chosen for a task ([taskId] null for a new task) to the view model, as
 * [selectAppliance] does; the form that app.screen2.ApplianceRouteAction calls.
 */
fun emitApplianceSelected(viewModel: ActionViewModel, taskId: String?, applianceId: String) =
    viewModel.selectAppliance(taskId, applianceId)
