package app.appliance.ui3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.flow.CommandChannel
import app.snackbar.SnackbarController

/**
 * The appliance-permission state that the scan steps share ([FruitB], BottomSheetContent); seen only
 * as a type argument, it declares nothing of its own.
 */
class AppliancePermissionState

/**
 * One step of the appliance scan, as InitCoroutine (mode 1, after the location-settings request) and
 * ScanCoroutine (mode 2) send it: it carries what the step's handler uses (navigation, snackbar,
 * labels, the shared permission state) and the mode; the handler that collects the command channel
 * runs it.
 */
class FruitB(
    val navController: NavController,
    val snackbar: SnackbarController,
    val labels: LabelResolver,
    val permissionState: MutableState<AppliancePermissionState?>,
    val mode: Int
)

/**
 * A step of the appliance scan ([action]: a [FruitB], or the sync task ScanStartCoroutine sends) with
 * the callback code its sender gives (0 for the first step, 5 for the sync, 6 for the scan).
 */
class ActionCallback(val action: Any, val code: Int)

/** Sends [command] on the channel; its collector runs it in the order sent. */
suspend fun CommandChannel.execute(command: ActionCallback) = send(command)
