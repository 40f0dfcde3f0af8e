package app.ui10

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.api.textKey
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState
import editlocation.EditLocationViewModel
import editlocation.RoutineLocation
import kotlinx.coroutines.launch
import localization.Localizer
import localization.translate

/**
 * The body of the edit-location screen: an address search field, the map with the routine's
 * marker (a tap on the map moves it), a button that moves it to the device's position (asking
 * for the location permission first where it is not granted) and the save button, which stores
 * the marker's point and the picked address as the routine's location and leaves the screen.
 * [options] are the routine's options; the location screen changes none of them.
 */
@Composable
fun EditLocationContent(
    isSearchActive: MutableState<Boolean>,
    query: MutableState<String>,
    viewModel: EditLocationViewModel,
    showPermissionDialog: MutableState<Boolean>,
    localizer: Localizer,
    options: Map<String, String>,
    isLocating: MutableState<Boolean>,
    selectedAddress: MutableState<String?>,
    cameraPositionState: CameraPositionState,
    mapUiSettings: MutableState<MapUiSettings>,
    markerPosition: MutableState<LatLng>,
    focusManager: FocusManager,
    location: RoutineLocation?,
    navController: NavController,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Moves the marker to the device's position; the marker stays where it is when none is known.
    val locate: () -> Unit = {
        scope.launch {
            isLocating.value = true
            viewModel.locateDevice()?.let { markerPosition.value = it }
            isLocating.value = false
        }
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) locate() }

    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            value = query.value,
            onValueChange = {
                query.value = it
                isSearchActive.value = true
            },
            singleLine = true,
            placeholder = { Text(location?.address ?: localizer.translate(textKey("Routine_EditLocation_Search"))) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                selectedAddress.value = query.value
                isSearchActive.value = false
                focusManager.clearFocus()
            }),
        )
        val markerState = rememberMarkerState(position = markerPosition.value)
        markerState.position = markerPosition.value
        GoogleMap(
            modifier = Modifier.fillMaxWidth().height(320.dp),
            cameraPositionState = cameraPositionState,
            uiSettings = mapUiSettings.value,
            onMapClick = {
                markerPosition.value = it
                focusManager.clearFocus()
            },
        ) {
            Marker(state = markerState)
        }
        TextButton(
            enabled = !isLocating.value,
            onClick = {
                val granted = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                if (granted) locate() else showPermissionDialog.value = true
            },
        ) {
            Text(localizer.translate(textKey("Routine_EditLocation_UseCurrent")))
        }
        Button(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = !isLocating.value,
            onClick = {
                viewModel.setLocation(markerPosition.value, selectedAddress.value?.takeIf { it.isNotBlank() } ?: location?.address)
                navController.popBackStack()
            },
        ) {
            Text(localizer.translate(textKey("Save_Button")))
        }
    }

    if (showPermissionDialog.value) {
        AlertDialog(
            onDismissRequest = { showPermissionDialog.value = false },
            title = { Text(localizer.translate(textKey("Routine_EditLocation_Permission_Header"))) },
            text = { Text(localizer.translate(textKey("Routine_EditLocation_Permission_Body"))) },
            confirmButton = {
                TextButton(onClick = {
                    showPermissionDialog.value = false
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }) { Text(localizer.translate(textKey("Allow_Button"))) }
            },
            dismissButton = {
                TextButton(onClick = { showPermissionDialog.value = false }) {
                    Text(localizer.translate(textKey("Cancel_Button")))
                }
            },
        )
    }
}
