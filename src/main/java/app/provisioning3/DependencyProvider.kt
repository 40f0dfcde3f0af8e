/*
 * Resolves one dependency from the global Koin container each time it is invoked, with the type
 * fixed by the index given at construction. Callers hold an instance as a zero-argument function
 * and call it only when they need the object, so each lookup waits until use. Koin must already be
 * started, since GlobalContext.get() throws otherwise.
 */
package app.provisioning3

import app.account.AccountRepository
import app.analytics.AnalyticsTracker
import app.auth2.AuthRepository
import app.connectivity2.ConnectionErrorReporter
import app.connectivity2.ConnectionEventLogger
import app.connectivity2.ConnectionPreferences
import app.connectivity2.ConnectivityChecker
import app.connectivity2.ConnectivitySettings
import app.connectivity2.FeatureToggleManager
import app.connectivity2.NetworkRequestScheduler
import app.connectivity2.NetworkStateProvider
import app.connectivity2.TimerService
import app.devices.DeviceRegistry
import app.home.HomeRepository
import app.home.HomeStateStore
import app.home.HomeSyncService
import app.localization.CountryRepository2
import app.logging.EventLogger
import app.notifications.PushNotificationHandler
import app.profile.ProfileRepository
import auth.account.SessionManager
import app.settings.SettingsRepository
import app.socket2.SocketServiceImpl
import app.storage.DataStoreProvider
import app.sync.SyncManager
import org.koin.core.context.GlobalContext

// Lazy Koin lookups for injected dependencies, selected by index.
class DependencyProvider(component: org.koin.core.component.KoinComponent, private val delegateVal: Int) : () -> Any {
    /**
     * Each call does a fresh lookup and nothing is cached here, so the result is whatever Koin
     * supplies for that type at that moment.
     */
    override fun invoke(): Any {
        // Any index outside 0..28, including negatives, falls to the else branch and yields
        // EventLogger, as do indices 21 to 23.
        return when (delegateVal) {
            // A plain get throws when no definition for the type is registered; indices 0 and 8
            // resolve the same type.
            0 -> GlobalContext.get().get<FeatureToggleManager>()
            1 -> GlobalContext.get().get<TimerService>()
            2 -> GlobalContext.get().get<ConnectivityChecker>()
            3 -> GlobalContext.get().get<SocketServiceImpl>()
            4 -> GlobalContext.get().get<CountryRepository2>()
            5 -> GlobalContext.get().get<SessionManager>()
            6 -> GlobalContext.get().get<NetworkStateProvider>()
            7 -> GlobalContext.get().get<ConnectionErrorReporter>()
            8 -> GlobalContext.get().get<FeatureToggleManager>()
            9 -> GlobalContext.get().get<ConnectivitySettings>()
            // When no reporter is registered, it builds one whose constructor argument is itself
            // resolved from Koin.
            10 -> GlobalContext.get().let { it.getOrNull<app.attestation.AttestationReporter>() ?: app.attestation.AttestationReporter(it.get()) }
            11 -> GlobalContext.get().get<app.payment.DeviceInfoReporter>()
            // Without a registered CacheManager, each call builds a new one whose Json parser
            // skips unknown keys.
            12 -> GlobalContext.get().getOrNull<app.connectivity2.CacheManager>() ?: app.connectivity2.CacheManager(kotlinx.serialization.json.Json { ignoreUnknownKeys = true })
            13 -> GlobalContext.get().get<NetworkRequestScheduler>()
            14 -> GlobalContext.get().get<PushNotificationHandler>()
            15 -> GlobalContext.get().get<AnalyticsTracker>()
            16 -> GlobalContext.get().get<HomeRepository>()
            17 -> GlobalContext.get().get<HomeStateStore>()
            18 -> GlobalContext.get().get<AuthRepository>()
            19 -> GlobalContext.get().get<AccountRepository>()
            20 -> GlobalContext.get().get<ConnectionEventLogger>()
            21 -> GlobalContext.get().get<EventLogger>()
            22 -> GlobalContext.get().get<EventLogger>()
            23 -> GlobalContext.get().get<EventLogger>()
            24 -> GlobalContext.get().get<HomeSyncService>()
            25 -> GlobalContext.get().get<SettingsRepository>()
            26 -> GlobalContext.get().get<DataStoreProvider>()
            27 -> GlobalContext.get().get<SyncManager>()
            28 -> GlobalContext.get().get<NetworkRequestScheduler>()
            else -> GlobalContext.get().get<EventLogger>()
        }
    }
}
