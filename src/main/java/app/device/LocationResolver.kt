/*
 * Turns a stored location into a short readable address with the platform geocoder, and reads the
 * device's current position as a success or error result. formatAddress blocks and answers "-"
 * whenever the app context, the location or a geocoder match is missing. requestCurrentLocation
 * returns an error at the first failed check of context, live activity, fine-location permission
 * and GPS. Only after all of them pass does it suspend on one high-accuracy fused fix, which
 * onLocationPolled turns into the result.
 */
package app.device

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.PermissionChecker
import app.device.LocationResult as LocationErrorResult
import app.device.LocationSuccess as Success
import app.ui10.AppContextHolder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import location.LocationEntity

class LocationResolver {
    /**
     * Null when no application is held at construction time; requestCurrentLocation builds its own
     * fused client rather than reading this one.
     */
    val locationClient: FusedLocationProviderClient? =
        AppContextHolder.application?.let {
            LocationServices.getFusedLocationProviderClient(it)
        }
    private val lazyGeocoder = lazy { AppContextHolder.application?.let { Geocoder(it, Locale.getDefault()) } }

    fun formatAddress(location: LocationEntity?): String {
        val app = AppContextHolder.application ?: return "-"

        location ?: return "-"

        val geocoder = Geocoder(app, Locale.getDefault())

        // The lookup blocks the calling thread and asks for at most one match; an IOException,
        // such as a failed network lookup, becomes an empty list and so the answer "-".
        val list: List<Address>? = try {
            geocoder.getFromLocation(location.latitude, location.longitude, 1)
        } catch (e: IOException) {
            emptyList()
        }
        val address = list?.firstOrNull()
        val result = if (address == null) {
            "-"
        } else {
            // Prefers street with city, then street with district, then the first set one of city,
            // street and district; for example thoroughfare "Main St" with empty locality and
            // subLocality "Old Town" gives "Main St, Old Town".
            if (address.thoroughfare.isNullOrEmpty() || address.locality.isNullOrEmpty()) {
                if (address.thoroughfare.isNullOrEmpty() || address.subLocality.isNullOrEmpty()) {
                    when {
                        !address.locality.isNullOrEmpty() -> {
                            address.locality
                        }
                        !address.thoroughfare.isNullOrEmpty() -> {
                            address.thoroughfare
                        }
                        !address.subLocality.isNullOrEmpty() -> {
                            address.subLocality
                        }
                        else -> {
                            // No single part is set, so all address lines are joined
                            (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }
                                .joinToString(", ")
                        }
                    }
                } else {
                    "${address.thoroughfare}, ${address.subLocality}"
                }
            } else {
                "${address.thoroughfare}, ${address.locality}"
            }
        }
        return result
    }

    suspend fun requestCurrentLocation(): LocationErrorResult {
        val application = AppContextHolder.application ?: return Error(PelrovoMode.NO_CONTEXT)
        val activity = AppContextHolder.activityRef?.get() ?: return Error(PelrovoMode.NO_CONTEXT)
        // PermissionChecker returns 0 only when the permission is granted, so both a plain denial
        // and a denied app-op give a non-zero value.
        if (PermissionChecker.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            // A false rationale flag, as before the first request or after a permanent denial,
            // maps to PERMISSION_NOT_GRANTED; true, after an earlier refusal, maps to
            // PERMISSION_DENIED.
            val errorType = if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                PelrovoMode.PERMISSION_NOT_GRANTED
            } else {
                PelrovoMode.PERMISSION_DENIED
            }
            return Error(errorType)
        }

        // Only the GPS provider counts here, so a device with network location alone gets
        // NO_LOCATION_DATA without a fix being requested.
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val locationTurnedOn = locationManager?.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        ) == true
        if (!locationTurnedOn) {
            return Error(PelrovoMode.NO_LOCATION_DATA)
        }

        return suspendCoroutine { continuation ->
            LocationServices.getFusedLocationProviderClient(application)
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
                .addOnCompleteListener { task ->
                    onLocationPolled(task, continuation)
                }
        }
    }

    private fun onLocationPolled(task: Task<Location>, continuation: Continuation<LocationErrorResult>) {
        // Task.result throws on a failed task, so success is checked first; a successful task may
        // still hold a null fix, which also gives NO_LOCATION_DATA.
        val location = if (task.isSuccessful) task.result else null
        val result = if (location != null) {
            Success(location)
        } else {
            Error(PelrovoMode.NO_LOCATION_DATA)
        }
        // The single completion listener runs once for the task, so the continuation is resumed
        // exactly once.
        continuation.resume(result)
    }

    /** The device's current location, as [requestCurrentLocation] reads it. */
    suspend fun getLocation(): LocationErrorResult = requestCurrentLocation()
}
