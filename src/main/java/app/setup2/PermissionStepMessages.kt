package app.setup2

import app.permissions.PermissionType

/*
 * The messages of the setup's permission handling (app.provisioning4.ApplianceRemoval and
 * collectPermissionState): what a changed, refreshed or refused permission leads to.
 */

/** Send the user to the app's page in the system settings, where a refused permission can be granted. */
object OpenPermissionSettings : SetupMessage()

/** A permission change has been taken in; it goes out before the permission state is synced. */
object PermissionRequestHandled : SetupMessage()

/** The outcome of asking for the permission [type]: whether it is now [granted]. */
data class PermissionResult(val type: PermissionType, val granted: Boolean) : SetupMessage()

/** The app came back to the foreground during the setup. */
object AppResumed : SetupMessage()

/** Read the permissions' state from the device again. */
object RefreshPermissions : SetupMessage()

/** Tell the user that a permission the setup needs was refused. */
object ShowPermissionDenied : SetupMessage()

/** Start looking for appliances over Bluetooth. */
class StartBleScan : SetupMessage()
