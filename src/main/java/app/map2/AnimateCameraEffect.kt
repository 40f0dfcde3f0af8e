/*
 * Suspending effect that animates the map camera to the current location and zoom, reading both
 * Compose states once when it runs.
 */
package app.map2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableFloatState

class AnimateCameraEffect(
    private val map: CameraPositionState,
    private val location: MutableState<LatLng>,
    private val zoomLevel: MutableFloatState

) : suspend (CoroutineScope) -> Unit {

    /**
     * Centers on the location and applies the zoom returned by zoomLevel.floatValue.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val latLng = LatLng(
            location.value.latitude,
            location.value.longitude,
        );

        // Read once up front, so zoom changes made during the animation do not affect it.
        val zoomLevel = this.zoomLevel.floatValue;

        val update = CameraUpdateFactory.newLatLngZoom(
            latLng,
            zoomLevel,
        )
        // maps-compose treats Int.MAX_VALUE as the map's default animation duration rather than a
        // real length.
        val durationMs = Int.MAX_VALUE
        map.animate(update, durationMs)

    }
}
