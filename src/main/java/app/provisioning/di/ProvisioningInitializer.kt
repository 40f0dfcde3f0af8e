package app.provisioning.di

import app.connectivity2.AppInfo
import app.connectivity2.TimerService
import app.device.SerialLookupState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Lazy initializer of the provisioning middleware (ProvisioningRepository, role 3), by index:
 * 18 the app's facts (its platform), 19 the timer service that holds the Bluetooth timeout,
 * 20 the serial-lookup state of the scan.
 */
class ProvisioningInitializer(private val owner: Any?, private val index: Int) : () -> Any?, KoinComponent {
    override fun invoke(): Any? = when (index) {
        18 -> get<AppInfo>()
        19 -> get<TimerService>()
        20 -> SerialLookupState()
        else -> null
    }
}
