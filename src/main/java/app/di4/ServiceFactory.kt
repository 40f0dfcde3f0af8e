/*
 * Supplies dependencies on demand as a zero-argument function. Each instance holds an index, and
 * each call looks up the type that index selects in the root scope of the Koin instance from
 * SettingsScreens3, with no qualifier and no parameters. Callers such as ApplianceFormatter pass
 * it to a synchronized lazy, so the lookup runs once per lazy, and they cast the untyped result to
 * the type the index stands for.
 */
package app.di4

import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.connectivity.ByteArrayDownloader
import app.connectivity.ErrorActionResolver
import app.connectivity2.AppContext
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.FeatureToggleManager
import app.connectivity2.GzipDecoder
import app.connectivity2.LabelResolver
import app.connectivity2.ListenerRegistry
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingMarker
import app.device.TimeFormatter
import app.screens2.SettingsScreens3
import app.viewmodel2.FlowViewModel
import org.koin.core.component.KoinComponent as Deserializer

/**
 * The index must match the type the caller casts to. ApplianceFormatter uses 0 for LabelResolver,
 * and a wrong index surfaces as a ClassCastException at the caller's cast, not here.
 */
class ServiceFactory(
    deserializer: Deserializer,
    val index: Int,
) : () -> Any? {
    /**
     * Nothing is cached here, so every call repeats the lookup. A type with no definition in the
     * root scope makes Koin's get throw rather than return null.
     */
    override fun invoke(): Any? = when (index) {
        // Several indices name the same type: LabelResolver is at 0, 14, 23, 24, 26 and 28, and
        // any of them performs the same lookup.
        0 -> SettingsScreens3.getKoin().registry.rootScope.get(LabelResolver::class, null, null)
        1 -> SettingsScreens3.getKoin().registry.rootScope.get(TimeFormatter::class, null, null)
        2 -> SettingsScreens3.getKoin().registry.rootScope.get(ScheduledWorkHolder::class, null, null)
        3 -> SettingsScreens3.getKoin().registry.rootScope.get(AuthRepository::class, null, null)
        4 -> SettingsScreens3.getKoin().registry.rootScope.get(DatadogLogger::class, null, null)
        5 -> SettingsScreens3.getKoin().registry.rootScope.get(GzipDecoder::class, null, null)
        6 -> SettingsScreens3.getKoin().registry.rootScope.get(ListenerRegistry::class, null, null)
        7 -> SettingsScreens3.getKoin().registry.rootScope.get(FlowViewModel::class, null, null)
        8 -> SettingsScreens3.getKoin().registry.rootScope.get(CacheManager::class, null, null)
        9 -> SettingsScreens3.getKoin().registry.rootScope.get(DatadogLogger::class, null, null)
        10 -> SettingsScreens3.getKoin().registry.rootScope.get(AuthApiClient::class, null, null)
        11 -> SettingsScreens3.getKoin().registry.rootScope.get(AuthRepository::class, null, null)
        12 -> SettingsScreens3.getKoin().registry.rootScope.get(FeatureToggleManager::class, null, null)
        13 -> SettingsScreens3.getKoin().registry.rootScope.get(FlowViewModel::class, null, null)
        14 -> SettingsScreens3.getKoin().registry.rootScope.get(LabelResolver::class, null, null)
        15 -> SettingsScreens3.getKoin().registry.rootScope.get(ScheduledWorkHolder::class, null, null)
        16 -> SettingsScreens3.getKoin().registry.rootScope.get(TrackingMarker::class, null, null)
        17 -> SettingsScreens3.getKoin().registry.rootScope.get(FeatureToggleManager::class, null, null)
        18 -> SettingsScreens3.getKoin().registry.rootScope.get(DeviceInfoProvider::class, null, null)
        19 -> SettingsScreens3.getKoin().registry.rootScope.get(ScheduledWorkHolder::class, null, null)
        20 -> SettingsScreens3.getKoin().registry.rootScope.get(DeviceInfoProvider::class, null, null)
        21 -> SettingsScreens3.getKoin().registry.rootScope.get(ByteArrayDownloader::class, null, null)
        22 -> SettingsScreens3.getKoin().registry.rootScope.get(ErrorActionResolver::class, null, null)
        23 -> SettingsScreens3.getKoin().registry.rootScope.get(LabelResolver::class, null, null)
        24 -> SettingsScreens3.getKoin().registry.rootScope.get(LabelResolver::class, null, null)
        25 -> SettingsScreens3.getKoin().registry.rootScope.get(FeatureToggleManager::class, null, null)
        26 -> SettingsScreens3.getKoin().registry.rootScope.get(LabelResolver::class, null, null)
        27 -> SettingsScreens3.getKoin().registry.rootScope.get(TimeFormatter::class, null, null)
        // Any index outside 0 through 28, negative ones included, falls through to AppContext
        // instead of failing here.
        28 -> SettingsScreens3.getKoin().registry.rootScope.get(LabelResolver::class, null, null)
        else -> SettingsScreens3.getKoin().registry.rootScope.get(AppContext::class, null, null)
    }
}
