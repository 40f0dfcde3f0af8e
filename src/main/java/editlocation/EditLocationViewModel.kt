package editlocation

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** A point on the map: the routine location's [latitude] and [longitude]. */
data class LocationCoordinates(val latitude: Double, val longitude: Double)

/** The location a routine runs at: its [coordinates] and the [address] the user picked. */
data class RoutineLocation(val coordinates: LocationCoordinates? = null, val address: String? = null)

/** The options of the routine being edited (by name), and its [location] (null while none is set). */
data class EditedRoutine(
    val options: Map<String, String> = emptyMap(),
    val location: RoutineLocation? = null,
)

/** The state of the edit-location screen: the [routine] being edited. */
data class EditLocationState(val routine: EditedRoutine = EditedRoutine())

/** Holds the edit-location screen's [state]. */
class EditLocationStore(initial: EditLocationState = EditLocationState()) {
    val state: MutableStateFlow<EditLocationState> = MutableStateFlow(initial)
}

/**
 * The view model of the edit-location screen: the routine's location in [store], the device's
 * own position ([locateDevice]) and the chosen point ([setLocation]).
 */
class EditLocationViewModel(
    private val context: Context? = null,
    val store: EditLocationStore = EditLocationStore(),
) : ViewModel() {

    /**
     * The device's last known position, or null when it is unknown, there is no context or the
     * location permission is not granted.
     */
    @SuppressLint("MissingPermission")
    suspend fun locateDevice(): LatLng? {
        val ctx = context ?: return null
        return try {
            val client = LocationServices.getFusedLocationProviderClient(ctx)
            suspendCancellableCoroutine { cont ->
                client.lastLocation
                    .addOnSuccessListener { location ->
                        if (cont.isActive) cont.resume(location?.let { LatLng(it.latitude, it.longitude) })
                    }
                    .addOnFailureListener { if (cont.isActive) cont.resume(null) }
            }
        } catch (e: SecurityException) {
            null
        }
    }

    /** Stores [position] (and the picked [address]) as the routine's location. */
    fun setLocation(position: LatLng, address: String?) {
        val current = store.state.value
        store.state.value = current.copy(
            routine = current.routine.copy(
                location = RoutineLocation(LocationCoordinates(position.latitude, position.longitude), address),
            ),
        )
    }
}
