/*
 * Runs the follow-up step that the current location status message asks for: it opens the app or
 * system settings page, or it dispatches an enable or retry event.
 */
package app.appliance.nav

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.State
import app.actions2.ActionViewModel
import app.appliance.location.EnableApplianceLocation
import app.appliance.location.EnablePhoneLocation
import app.appliance.location.RetryLocation
import app.appliance.location.StatusMessage
import app.screens2.openAppSettings

class LocationSettingsAction(
    val context: Context,
    val events: ActionViewModel,
    val state: State<StatusMessage?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The value is read on each invocation, so the action follows the latest status; null or
        // any other message does nothing.
        when (state.value) {
            StatusMessage.OPEN_APP_SETTINGS_FOR_LOCATION_PERMISSION -> context.openAppSettings() // Sends the user to the app settings page.
            StatusMessage.OPEN_SYSTEM_SETTINGS_FOR_LOCATION_ACCESS -> context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) // Sends the user to the phone location settings page.
            StatusMessage.TURN_ON_LOCATION_SERVICES_FOR_PHONE -> events.dispatch(EnablePhoneLocation)
            StatusMessage.TURN_ON_LOCATION_SERVICES_FOR_APPLIANCE -> events.dispatch(EnableApplianceLocation)
            StatusMessage.RECOVERABLE_LOCATION_ERROR -> events.dispatch(RetryLocation)
            else -> Unit
        }
    }
}
