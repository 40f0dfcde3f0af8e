package sharing

import app.actions2.ActionViewModel
import app.appliance.location.EnableApplianceLocation
import app.appliance.ui3.RoutineFocusState

/**
 * The "share location" button of the location screen (app.appliance.ui3.SettingsContent): it
 * turns the appliance location on through [dispatcher], tells [onFocus] that the location was
 * chosen and then runs [onClick].
 */
class ShareLocationAction(
    val dispatcher: ActionViewModel,
    val onFocus: (RoutineFocusState) -> Unit,
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(EnableApplianceLocation)
        onFocus(RoutineFocusState.SHARE_LOCATION)
        onClick()
    }
}
