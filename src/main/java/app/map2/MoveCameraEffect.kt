/*
 * Suspending effect that animates the camera center to the current location; newLatLng leaves
 * zoom, tilt and bearing as they are.
 */
package app.map2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

class MoveCameraEffect(
    private val mapController : CameraPositionState,
    private val location: MutableState <LatLng>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
       val update = CameraUpdateFactory.newLatLng(location.value)
        // Int.MAX_VALUE makes maps-compose use the map's default animation duration.
        val durationMs = Int.MAX_VALUE
        mapController.animate(update, durationMs)

    }
}
