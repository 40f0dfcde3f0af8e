/*
 * Turns the geofence radius held in locationState into a lat/lng box around center. It animates
 * the camera to fit that box with 50 pixels of padding, then stores center as the scan status
 * position.
 */
package app.appliance.ui3

import androidx.compose.runtime.MutableState
import app.locations.GeofenceInfo
import app.ui.content.CameraState
import app.ui.content.ScanStatus
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope
import kotlin.math.cos

class CameraBoundsAnimator(
    val center: LatLng,
    val camera: CameraState,
    val cameraState: ScanStatus,
    val locationState: MutableState<GeofenceInfo?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val value = locationState.value
        // radius as an angle, using the mean earth radius in metres
        val d = (value?.radius ?: 0).toFloat() / 6371000.0
        val degrees = Math.toDegrees(d)

        val latCenter = center.latitude
        val lngCenter = center.longitude

        val northPt = LatLng(latCenter + degrees, lngCenter)
        val southPt = LatLng(latCenter - Math.toDegrees(d), lngCenter)
        // A degree of longitude shrinks with cos(latitude), so at latitude 60 the east and west
        // offsets are twice the north and south ones.
        val eastPt = LatLng(latCenter, Math.toDegrees(d / cos(Math.toRadians(latCenter))) + lngCenter)
        val westPt = LatLng(latCenter, lngCenter - Math.toDegrees(d / cos(Math.toRadians(latCenter))))

        // The box is spanned by the south and north points, then widened to take in the east and
        // west points.
        val bounds = LatLngBounds(southPt, northPt).including(eastPt).including(westPt)

        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 50)

        camera.animate(cameraUpdate, Int.MAX_VALUE)
        cameraState.position.value = center
    }
}
