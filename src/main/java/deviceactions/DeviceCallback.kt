package deviceactions

import androidx.navigation.NavHostController

/** Opening a device from its screen (kind 2); the device declares no destination yet, so it does nothing. */
class DeviceCallback(private val kind: Int, private val device: Any, private val navController: NavHostController) : () -> Unit {
    override fun invoke() = Unit
}
