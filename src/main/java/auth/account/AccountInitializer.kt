package auth.account

import app.connectivity.ErrorActionResolver
import app.connectivity.LogWriter
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.ScheduledWorkHolder
import app.screens2.SettingsScreens3

/**
 * The lazy initializers of the setup screens' services in their mode 1
 * (app.onboarding2.ProvisioningScreens), told apart by [index]: 14 the scheduled work holder, 15
 * the device info provider, 16 the provisioning log writer and 17 the error action resolver, each
 * from the app's Koin root scope. Mode 1 is the one that app.setup2.SetupActionProcessor hands to
 * app.diagnostics.logs.LogSharer, which reads 16 as the log writer (its logs and their folder);
 * the other modes (app.di4.ServiceFactory 19 to 22) give the byte array downloader there.
 * Any other index gives nothing. [owner] is the object the initializer belongs to.
 */
class AccountInitializer(
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        14 -> SettingsScreens3.getKoin().get<ScheduledWorkHolder>()
        15 -> SettingsScreens3.getKoin().get<DeviceInfoProvider>()
        16 -> SettingsScreens3.getKoin().get<LogWriter>()
        17 -> SettingsScreens3.getKoin().get<ErrorActionResolver>()
        else -> null
    }
}
