package auth.account

import app.connectivity.ByteArrayDownloader
import app.connectivity.ErrorActionResolver
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.ScheduledWorkHolder
import app.screens2.SettingsScreens3

/**
 * The lazy initializers of the setup screens' services in their mode 1
 * (app.onboarding2.ProvisioningScreens), told apart by [index]: 14 the scheduled work holder, 15
 * the device info provider, 16 the byte array downloader and 17 the error action resolver, each
 * from the app's Koin root scope (the same services app.di4.ServiceFactory gives for 19 to 22).
 * Any other index gives nothing. [owner] is the object the initializer belongs to.
 */
class AccountInitializer(
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        14 -> SettingsScreens3.getKoin().get<ScheduledWorkHolder>()
        15 -> SettingsScreens3.getKoin().get<DeviceInfoProvider>()
        16 -> SettingsScreens3.getKoin().get<ByteArrayDownloader>()
        17 -> SettingsScreens3.getKoin().get<ErrorActionResolver>()
        else -> null
    }
}
