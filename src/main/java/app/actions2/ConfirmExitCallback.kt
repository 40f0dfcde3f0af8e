package app.actions2

import app.map.RobotState
import app.ui7.StateSetter
import checkout.StatefulViewModel5

/**
 * The confirm button of the zone screen's exit-without-saving dialog (app.account.ui.ZonesDialogContent,
 * kind 18): the zone edit on [robot]'s map is dropped (the zone editor's cancel) and the screen's
 * flag is written by [stateSetter].
 */
class ConfirmExitCallback(
    val actionViewModel: ActionViewModel,
    val robot: RobotState,
    val zoneId: String,
    val stateSetter: StateSetter,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        StatefulViewModel5(actionViewModel.dispatcher).cancelZoneEdit()
        stateSetter.invoke()
    }
}
