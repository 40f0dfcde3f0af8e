package app.connectivity2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Locale
import java.util.TimeZone

/**
 * Facts about the phone and the installed app that requests, permission flows and the Wi-Fi
 * setup read: versions, locale, the current Wi-Fi network, Bluetooth and location support and the
 * permissions granted. It reads them from the app context that Koin holds.
 */
class DeviceInfoProvider : KoinComponent, app.device.DeviceSource {
    private val context: Context get() = get()

    /** The SSID of the Wi-Fi network the phone is on, without quotes; null when it is not known. */
    fun currentSsid(): String? = ssidOf(context)

    /** Android 12 and later ask for the nearby-devices permissions instead of location for BLE. */
    fun requiresNearbyDevicesPermissions(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** Android 12 and later use the BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions. */
    fun isNewBluetoothApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    fun hasBle(): Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** Before Android 12 there are no nearby-devices permissions, so they count as granted. */
    fun isNearbyDevicesGranted(): Boolean =
        !requiresNearbyDevicesPermissions() ||
            (granted(context, Manifest.permission.BLUETOOTH_SCAN) && granted(context, Manifest.permission.BLUETOOTH_CONNECT))

    fun isLocationGranted(): Boolean =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun isBluetoothGranted(): Boolean =
        if (isNewBluetoothApi()) granted(context, Manifest.permission.BLUETOOTH_CONNECT)
        else granted(context, Manifest.permission.BLUETOOTH)

    fun currentTimeZoneId(): String = TimeZone.getDefault().id

    /** The version name of the installed app. */
    fun version(): String = versionOf(context)

    /** The same facts without an instance: `DeviceInfoProvider.osVersion()` and so on. */
    companion object : KoinComponent {
        private val context: Context get() = get()

        /** The Android release the phone runs, such as "14". */
        fun osVersion(): String = Build.VERSION.RELEASE ?: ""

        fun getOsVersion(): String = osVersion()

        fun appVersion(): String = versionOf(context)

        fun getAppVersion(): String = appVersion()

        fun version(): String = appVersion()

        fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

        /** The language tag of the phone's locale, such as "en-GB". */
        fun getLocale(): String = Locale.getDefault().toLanguageTag()

        /** True when the app may read the precise location, not only the approximate one. */
        fun usesPreciseLocation(): Boolean = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)

        private fun granted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        private fun versionOf(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        @Suppress("DEPRECATION")
        private fun ssidOf(context: Context): String? {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return null
            val ssid = wifi.connectionInfo?.ssid ?: return null
            // Android reports an unknown network as "<unknown ssid>" and wraps known names in quotes.
            if (ssid == WifiManager.UNKNOWN_SSID || ssid.isEmpty()) return null
            return ssid.removeSurrounding("\"")
        }
    }
}
