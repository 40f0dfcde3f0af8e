package app.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.geo.GeoViewModel
import app.locations.LocationsUiState
import app.markers.MarkerData
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

/**
 * The sign-in sheet's location map (SignInContent, kind 0): the map under [cameraState]; a tap on
 * it is handed to [onSelect] (the point tapped), and its my-location button asks for the location
 * permission ([onRequestPermission]). [uiState], [markers], [geoViewModel] and [showHeader] are
 * what the sheet holds for it; [onEvent] takes the sheet's events.
 */
@Composable
fun LocationMap(
    cameraState: CameraPositionState,
    uiState: LocationsUiState,
    onSelect: (Any?) -> Unit,
    onEvent: (Any?) -> Unit,
    markers: MarkerData,
    geoViewModel: GeoViewModel,
    showHeader: Boolean,
    onRequestPermission: () -> Unit,
) {
    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraState,
        properties = MapProperties(),
        uiSettings = MapUiSettings(myLocationButtonEnabled = true),
        onMapClick = { onSelect(it) },
        onMyLocationButtonClick = {
            onRequestPermission()
            false
        },
    )
}
