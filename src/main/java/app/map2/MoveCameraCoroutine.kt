/*
 * Animates the map camera to the location held in targetState. It reads that location once, builds
 * the update with cameraUpdateFor, and passes Int.MAX_VALUE milliseconds as the duration.
 */
package app.map2

import androidx.compose.runtime.MutableState
import app.ui11.cameraUpdateFor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

suspend fun moveCamera(
    cameraPositionState: CameraPositionState,
    targetState: MutableState<LatLng>,
) {
    val currentLocation = targetState.value
    val camera = cameraUpdateFor(currentLocation)
    cameraPositionState.animate(camera, Int.MAX_VALUE)
}
