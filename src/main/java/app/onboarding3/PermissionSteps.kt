/*
 * Draws the setup's permission step: a scrolling list of permissions, each with its image, title
 * and description, and a footer button that moves the step on. Each permission that is not yet
 * granted gets an allow button. That button picks the launcher its kind needs and starts it with
 * the system permissions or intent. The launchers come from the caller, so the outcome of each
 * request goes back to the caller and not to this code. permissionList is snapshot state, so a
 * changed item redraws its row, and its allow button disappears once granted is true.
 */
package app.onboarding3

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.permissions.PermissionType
import app.setup.PermissionListItem
import app.ui11.ImageResources

/**
 * The permission step's footer: its button moves on, telling [onStepNext] whether every
 * permission is granted.
 */
@Composable
fun PermissionFooter(labelResolver: LabelResolver, onStepNext: (Boolean) -> Unit, allGranted: Boolean) {
    // The footer never blocks the step. With some permission missing it still moves on, labelled
    // as a skip, and passes false to onStepNext.
    Button(
        onClick = { onStepNext(allGranted) },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(labelResolver.getString2(Keys.keyOf(if (allGranted) "Continue_Button" else "Skip_Button")))
    }
}

/**
 * The permission step's list: each permission with its image, title and description, and, while
 * it is not granted, the button that asks for it through the launcher its kind needs.
 */
@Composable
fun PermissionScreenContent(
    permissionList: SnapshotStateList<PermissionListItem>,
    labelResolver: LabelResolver,
    viewModel: ActionViewModel,
    context: Context,
    permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    intentSenderLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    locationPermissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        for (item in permissionList) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                val drawable = ImageResources.resolveDrawableId(item.imageToken)
                // A drawable id of 0 is taken as no image for the token, so the row then shows
                // only its two texts.
                if (drawable != 0) {
                    Image(painterResource(drawable), contentDescription = null, modifier = Modifier.size(48.dp))
                }
                // weight(1f) gives the texts the width left over after the image and the allow
                // button.
                Column(Modifier.weight(1f).padding(start = 16.dp)) {
                    Text(labelResolver.getString2(item.textKey))
                    Text(labelResolver.getString2(item.descriptionKey))
                }
                if (!item.granted) {
                    TextButton(onClick = {
                        requestPermission(item.type, context, permissionsLauncher, locationPermissionsLauncher, settingsLauncher, permissionLauncher)
                    }) {
                        Text(labelResolver.getString2(Keys.keyOf("Permission_Allow_Button")))
                    }
                }
            }
        }
    }
}

/** Asks for the permission [type] the way the system grants it. */
private fun requestPermission(
    type: PermissionType,
    context: Context,
    permissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    locationPermissionsLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    // NEARBY_DEVICES and ALWAYS_LOCATION are asked for only from Android 12 (S) and Android 10
    // (Q). On older versions their branch launches nothing, so a tap on allow does nothing.
    when (type) {
        PermissionType.NEARBY_DEVICES ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionsLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
            }
        // Fine and coarse location are asked for together in one system request, and the launcher
        // receives the map of both results.
        PermissionType.LOCATION ->
            locationPermissionsLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        PermissionType.ALWAYS_LOCATION ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        PermissionType.CAMERA -> permissionLauncher.launch(Manifest.permission.CAMERA)
        // For Bluetooth the request is to switch the adapter on, not a permission. The result
        // arrives through the settings launcher.
        PermissionType.BLUETOOTH -> settingsLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        else -> settingsLauncher.launch(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
