package app.cleaning.ui

import app.actions2.ActionViewModel
import app.appliance32.SetCarpetAvoidCommand
import app.appliance32.SetDirtRecognition
import cleaning.ApplianceWrapper

/**
 * The taps of the robot cleaner's carpet and dirt settings tiles ([CarpetSettingsContent]), by
 * [kind]: 2 vacuums carpets and 3 avoids them (the carpet avoid setting off or on), 4 vacuums
 * dirty spots once and 5 twice (dirt recognition off or on), each sent for [room] through
 * [settings], as the Kotlin CarpetSettingsContent sends them. Kind 0, the help tile, only
 * informs: its tap sends nothing.
 */
class SettingsToggleAction(
    val settings: ActionViewModel,
    val room: ApplianceWrapper,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> settings.dispatch(SetCarpetAvoidCommand(room.applianceId, false))
            3 -> settings.dispatch(SetCarpetAvoidCommand(room.applianceId, true))
            4 -> settings.dispatch(SetDirtRecognition(room.applianceId, false))
            5 -> settings.dispatch(SetDirtRecognition(room.applianceId, true))
        }
    }
}
