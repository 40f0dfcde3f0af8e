/*
 * Opens the appliance's care user manual URL, or emits UserManualUnavailable when fetching the URL
 * fails.
 */
package app.care.actions

import app.appliance13.ApplianceModel as Appliance
import app.flow12.Failure
import app.flow12.Success

internal suspend fun CareViewModel.openUserManualAction(appliance: Appliance) {
    when (val userManualResult = getCareUserManualUrl(appliance)) {
        is Success -> {
            openUrl(userManualResult.value)
        }

        is Failure -> {
            emitEvent(CareEvent.UserManualUnavailable)
        }
    }
}
