/*
 * Serializable Bluetooth provisioning state whose only persisted field is permissionWasRequested.
 * The device state and scan flags are transient, so they take their defaults on deserialization.
 * hasRequiredPermissions decides readiness per platform: on iOS it relies on the requested flag,
 * and on Android it checks the runtime permissions through the app context.
 */
package app.bluetooth2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.bluetooth2.BluetoothAdapterState as AccountAlertState
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.PlatformType
import app.connectivity2.getCurrentPlatform
import app.ui10.AppContextHolder
import app.wellbeing.reducer.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.redux.bluetooth.state.BluetoothState")
data class BluetoothState(
    val permissionWasRequested: Boolean = false,
    @Transient
    val deviceState: AccountAlertState = AccountAlertState.NONE,
    @Transient
    val scanIsInProgress: Boolean = false,
    @Transient
    val scanIsEnabled: Boolean = true
) : State {
    fun hasRequiredPermissions(deviceInfoService: DeviceInfoProvider): Boolean {
        return when (getCurrentPlatform()) {
            PlatformType.IOS -> {
                permissionWasRequested
            }

            PlatformType.ANDROID -> {
                // With no app context, the let yields null, and the == true comparison turns that
                // into false.
                AppContextHolder.app?.let {
                    // The newer Bluetooth API needs both the scan and connect permissions;
                    // otherwise only fine location is checked.
                    val permissions = if (deviceInfoService.isNewBluetoothApi()) {
                        listOf(
                            "android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_CONNECT"
                        )
                    } else {
                        listOf(
                            "android.permission.ACCESS_FINE_LOCATION"
                        )
                    }

                    // Every listed permission must be granted, and a single denial returns false.
                    permissions.all { permission ->
                        ContextCompat.checkSelfPermission(
                            it,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                } == true
            }
        }
    }
}
