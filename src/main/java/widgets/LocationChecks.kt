/*
 * Asks the system location manager whether its GPS or network provider is on.
 */
package widgets

import android.content.Context
import android.location.LocationManager

/** Whether the device's location services are on. */
object LocationChecks {
    fun isLocationEnabled(context: Context): Boolean {
        // Without a location manager the answer is false.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
