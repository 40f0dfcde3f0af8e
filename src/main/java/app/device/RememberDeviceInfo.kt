package app.device

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The phone the app runs on: its maker, model and Android version. */
data class DeviceInfo(val manufacturer: String, val model: String, val osVersion: String)

/** The phone the app runs on. */
@Composable
fun rememberDeviceInfo(): DeviceInfo = remember {
    DeviceInfo(Build.MANUFACTURER ?: "", Build.MODEL ?: "", Build.VERSION.RELEASE ?: "")
}
