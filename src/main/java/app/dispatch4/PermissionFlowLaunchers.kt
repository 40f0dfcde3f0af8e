package app.dispatch4

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.actions2.ActionViewModel
import app.permissions.PermissionFlow

// ProvisioningActivity registers its launchers with the merged activity-result contract
// (androidx.fragment.app.e0_2), so they are typed ActivityResultLauncher<Any?>; each launcher's
// contract kind already takes the input that PermissionFlow launches with. These hand the launchers
// on to PermissionFlow under the input types its members declare (generic types are erased, the
// cast changes nothing at run time).

@Suppress("UNCHECKED_CAST")
private fun <I> ActivityResultLauncher<Any?>.typed(): ActivityResultLauncher<I> = this as ActivityResultLauncher<I>

fun PermissionFlow.requestLocation(
    context: Context,
    viewModel: ActionViewModel,
    locationEnableLauncher: ActivityResultLauncher<Any?>,
    locationPermissionLauncher: ActivityResultLauncher<Any?>,
) = requestLocation(
    context,
    viewModel,
    locationEnableLauncher.typed<IntentSenderRequest>(),
    locationPermissionLauncher.typed<String>(),
)

fun PermissionFlow.requestNearbyDevices(
    context: Context,
    viewModel: ActionViewModel,
    blePermissionLauncher: ActivityResultLauncher<Any?>,
) = requestNearbyDevices(context, viewModel, blePermissionLauncher.typed<Array<String>>())

fun PermissionFlow.requestBluetooth(
    context: Context,
    viewModel: ActionViewModel,
    bluetoothEnableLauncher: ActivityResultLauncher<Any?>,
    blePermissionPlusEnablerLauncher: ActivityResultLauncher<Any?>,
) = requestBluetooth(
    context,
    viewModel,
    bluetoothEnableLauncher.typed<Intent>(),
    blePermissionPlusEnablerLauncher.typed<Array<String>>(),
)

fun PermissionFlow.requestLocationEnabled(
    context: Context,
    viewModel: ActionViewModel,
    locationEnableLauncher: ActivityResultLauncher<Any?>,
) = requestLocationEnabled(context, viewModel, locationEnableLauncher.typed<IntentSenderRequest>())

fun PermissionFlow.enableBluetooth(
    context: Context,
    viewModel: ActionViewModel,
    bluetoothEnableLauncher: ActivityResultLauncher<Any?>,
    blePermissionPlusEnablerLauncher: ActivityResultLauncher<Any?>,
) = enableBluetooth(
    context,
    viewModel,
    bluetoothEnableLauncher.typed<Intent>(),
    blePermissionPlusEnablerLauncher.typed<Array<String>>(),
)
