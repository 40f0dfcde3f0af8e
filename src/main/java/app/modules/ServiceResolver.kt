/*
 * Turns an integer index into one dependency looked up in the Koin container that
 * SettingsScreens3, imported as KoinHolder, exposes, and serves as a no-argument function
 * returning Any. Each call to invoke does a new lookup. Whether that yields a shared or a fresh
 * instance depends on how the type is declared in the Koin modules. The component constructor
 * argument is never read, so every lookup goes through KoinHolder. Callers must cast the result to
 * the type that belongs to their index.
 */
package app.modules

import app.appliance.ApplianceComponentProvider
import app.appliance.registry.ApplianceRegistry
import app.appliance.registry.SelectedApplianceStore
import app.cleaning.CleaningHistoryRepository
import app.cleaning.CleaningRepository
import app.cleaning.CleaningScheduleRepository
import app.config.RemoteConfigRepository
import app.setup2.ConnectionRepository
import app.connectivity2.ConnectionSettings
import app.connectivity2.ConnectivityMonitor
import app.connectivity2.LocalizedStrings
import app.connectivity2.NetworkStatusProvider
import feed.FeedRepository
import app.feed.FeedSettingsStore
import app.feed3.FeedActionHandler
import app.feed.cards.FeedCardMapper
import app.feed12.FeedItemRepository
import app.firmware.FirmwareRepository
import app.map.MapImageLoader
import app.map.MapRepository
import app.map.MapSettingsStore
import app.notifications.NotificationRepository
import app.screens2.SettingsScreens3 as KoinHolder
import app.zones.ZoneRepository
import org.koin.core.component.KoinComponent

/** Resolves one of several dependencies from Koin, chosen by [index]. */
public class ServiceResolver(
    @Suppress("UNUSED_PARAMETER") component: KoinComponent,
    private val index: Int,
) : () -> Any {

    /**
     * The index is fixed at construction, so one instance always resolves the same type. Koin's
     * get throws if no definition for the requested type is registered, so invoke fails rather
     * than returning null.
     */
    override fun invoke(): Any {
        // Indexes are a positional contract with callers: 3, 6 and 9 all yield LocalizedStrings,
        // and 10, 13, 14 and 15 all yield MapRepository. Renumbering a branch changes what
        // existing callers receive.
        return when (index) {
            0 -> KoinHolder.getKoin().get<ConnectivityMonitor>()
            1 -> KoinHolder.getKoin().get<RemoteConfigRepository>()
            2 -> KoinHolder.getKoin().get<NotificationRepository>()
            3 -> KoinHolder.getKoin().get<LocalizedStrings>()
            4 -> KoinHolder.getKoin().get<ApplianceComponentProvider>()
            5 -> KoinHolder.getKoin().get<ApplianceRegistry>()
            6 -> KoinHolder.getKoin().get<LocalizedStrings>()
            7 -> KoinHolder.getKoin().get<SelectedApplianceStore>()
            8 -> KoinHolder.getKoin().get<NetworkStatusProvider>()
            9 -> KoinHolder.getKoin().get<LocalizedStrings>()
            10 -> KoinHolder.getKoin().get<MapRepository>()
            11 -> KoinHolder.getKoin().get<CleaningRepository>()
            12 -> KoinHolder.getKoin().get<MapImageLoader>()
            13 -> KoinHolder.getKoin().get<MapRepository>()
            14 -> KoinHolder.getKoin().get<MapRepository>()
            15 -> KoinHolder.getKoin().get<MapRepository>()
            16 -> KoinHolder.getKoin().get<FirmwareRepository>()
            17 -> KoinHolder.getKoin().get<FeedRepository>()
            18 -> KoinHolder.getKoin().get<CleaningScheduleRepository>()
            19 -> KoinHolder.getKoin().get<ZoneRepository>()
            20 -> KoinHolder.getKoin().get<CleaningHistoryRepository>()
            21 -> KoinHolder.getKoin().get<FeedItemRepository>()
            22 -> KoinHolder.getKoin().get<FeedActionHandler>()
            23 -> KoinHolder.getKoin().get<FeedSettingsStore>()
            24 -> KoinHolder.getKoin().get<FeedCardMapper>()
            25 -> KoinHolder.getKoin().get<ConnectionSettings>()
            26 -> KoinHolder.getKoin().get<MapSettingsStore>()
            27 -> KoinHolder.getKoin().get<ConnectionRepository>()
            // 27, 28 and every other value, including negatives and anything above 28, fall
            // through to ConnectionRepository.
            28 -> KoinHolder.getKoin().get<ConnectionRepository>()
            else -> KoinHolder.getKoin().get<ConnectionRepository>()
        }
    }
}
