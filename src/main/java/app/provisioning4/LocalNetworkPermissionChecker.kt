package app.provisioning4

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Whether the app may reach devices on the local network, as the setup's permission steps ask it:
 * on Android versions without a local network permission (below API 36) the access is always
 * there; from API 36 on it is the runtime grant of that permission.
 */
class LocalNetworkPermissionChecker(private val context: Context) {

    fun isLocalNetworkGranted(): Boolean {
        if (Build.VERSION.SDK_INT < 36) return true
        return ContextCompat.checkSelfPermission(context, LOCAL_NETWORK_PERMISSION) ==
            PackageManager.PERMISSION_GRANTED
    }

    private companion object {
        const val LOCAL_NETWORK_PERMISSION = "android.permission.ACCESS_LOCAL_NETWORK"
    }
}
