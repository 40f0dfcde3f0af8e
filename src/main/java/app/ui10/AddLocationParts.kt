package app.ui10

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.device.LocationErrorResult
import app.device.LocationResolver
import app.device.LocationSuccess
import app.places.PlacesState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext
import places.Place
import settings.SettingsViewModel

/*
 * The parts of the add-location screen (AddLocationScreen).
 */

/** The location settings slice of the app state: the user's places. */
val State.locationSettings: PlacesState
    get() = (this as? AppState)?.placesState ?: PlacesState()

/** The user's places, under the name the location screen reads them by. */
val PlacesState.locations: List<Place>
    get() = places

/** The app store (the one Koin holds). */
private val appStore: FlowViewModel
    get() = GlobalContext.get().get()

/** How many location permission answers came in; each one asks for the current location again. */
private val permissionAnswers = MutableStateFlow(0)

/** The answer to the location permission request: a grant asks for the current location again. */
fun SettingsViewModel.onPlaceResult(granted: Boolean) {
    if (granted) permissionAnswers.value = permissionAnswers.value + 1
}

/** Fills the screen's fields from the place being added or edited, where there is one. */
fun SettingsViewModel.loadLocation(
    selectedPlace: MutableState<String?>,
    savedLocation: MutableState<String>,
    locationLabel: MutableState<String>,
) {
    val pending = (appStore.state.value as? AppState)?.placesState?.pendingPlace ?: return
    selectedPlace.value = pending.id
    savedLocation.value = pending.location?.address.orEmpty()
    locationLabel.value = pending.details?.name.orEmpty()
}

/**
 * Follows the phone's current location while no place is chosen: each time (and after each grant
 * of the permission) it reads the location, moves the map there and writes its coordinates; without
 * the permission it asks for it through [launcher], other failures go to [locationError].
 */
suspend fun SettingsViewModel.observeCurrentLocation(
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    locationError: MutableState<String?>,
    savedLocation: MutableState<String>,
    selectedZoom: MutableFloatState,
    selectedPlace: MutableState<String?>,
    selectedLatLng: MutableState<LatLng>,
    locationLabel: MutableState<String>,
) {
    permissionAnswers.collect {
        if (selectedPlace.value != null) return@collect
        when (val result = LocationResolver().requestCurrentLocation()) {
            is LocationSuccess -> {
                val location = result.location
                selectedLatLng.value = LatLng(location.latitude, location.longitude)
                selectedZoom.floatValue = 15f
                savedLocation.value = String.format(Locale.ROOT, "%.5f, %.5f", location.latitude, location.longitude)
                locationError.value = null
            }
            is LocationErrorResult -> {
                if (result.type == app.device.LocationErrorType.PERMISSION_NOT_GRANTED) {
                    launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                } else {
                    locationError.value = result.type.name
                }
            }
            else -> Unit
        }
    }
}

/**
 * The add-location form: the place's name, its address (search), the map of the chosen spot (shown
 * on demand) and the user's other places.
 */
@Composable
fun AddLocationContent(
    searchQuery: MutableState<String>,
    addressText: MutableState<String>,
    viewModel: SettingsViewModel,
    nameText: MutableState<String>,
    labels: LabelResolver,
    locations: List<Place>,
    showMap: MutableState<Boolean>,
    selectedPlace: MutableState<String?>,
    cameraPositionState: CameraPositionState,
    mapUiSettings: MutableState<MapUiSettings>,
    savedLocation: MutableState<String>,
    focusManager: FocusManager,
    selectedZoom: MutableFloatState,
    selectedLatLng: MutableState<LatLng>,
    navController: NavController,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = nameText.value,
            onValueChange = { nameText.value = it },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = if (addressText.value.isNotEmpty()) addressText.value else savedLocation.value,
            onValueChange = {
                addressText.value = it
                searchQuery.value = it
            },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        TextButton(onClick = { showMap.value = !showMap.value }) {
            Text(labels.getString("Routine_AddLocation"))
        }
        if (showMap.value) {
            GoogleMap(
                modifier = Modifier.fillMaxWidth().height(240.dp),
                cameraPositionState = cameraPositionState,
                uiSettings = mapUiSettings.value,
            )
        }
        locations.forEach { place ->
            Text(place.details?.name.orEmpty(), modifier = Modifier.padding(top = 8.dp))
        }
    }
}
