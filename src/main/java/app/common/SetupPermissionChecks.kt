package app.common

import android.os.Build
import app.setup2.ApplianceState

/**
 * Whether the setup may start a Bluetooth scan for appliances: not while it is already waiting for
 * a Bluetooth connection, nor once it was aborted or has finished.
 */
fun ApplianceState.canStartBleScan(): Boolean =
    !screenFlow.isWaitingForBLEConnectivity && !screenFlow.isAborted && !screenFlow.isFinished

/**
 * Whether the setup has a local network permission to look after: Android has one from API 36 on
 * (app.provisioning4.LocalNetworkPermissionChecker); below that the access is always there.
 */
fun ApplianceState.supportsLocalNetworkPermission(): Boolean = Build.VERSION.SDK_INT >= 36
