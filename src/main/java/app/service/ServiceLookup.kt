/*
 * Turns a numeric index into one dependency fetched from the root scope of the container that
 * SettingsScreens3 exposes. This lets the index stand in for a type wherever a plain () -> Any
 * initializer is wanted, as in PageRepository's lazy service.
 */
package app.service

import app.appliance.PreferencesStoreHolder
import app.appliance.SettingsStoreHolder
import app.auth2.AuthRepository
import app.connectivity.LogWriter
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.FeatureToggleManager
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TimerService
import app.connectivity2.TrackingDispatcher
import app.viewmodel2.FlowViewModel
import org.koin.core.component.KoinComponent as Deserializer
import app.modules.StepHolder
import app.pages.PageCache
import app.pages.PageIndex
import app.pages.PageList
import app.pages.PageMeta
import app.pages.PageSource
import app.screens2.SettingsScreens3
import auth.token.AccessTokenManager

// Resolves the dependency selected by index from the root scope.
class ServiceLookup(deserializer: Deserializer, val index: Int) : () -> Any {
    /**
     * Looks the type up again on each call; any caching belongs to the caller, such as a Lazy.
     */
    override fun invoke(): Any {
        return SettingsScreens3.getKoin().scopeRegistry.rootScope.run {
            // Several indices name the same type: 7 and 8 both give FlowViewModel, and 10, 12, 13,
            // 15 and 16 all give StepHolder. Each index therefore yields whatever the root scope
            // holds for its type.
            when(index) {
                0 -> get<AccessTokenManager>()
                1 -> get<PageCache>()
                2 -> get<PageIndex>()
                3 -> get<PageMeta>()
                4 -> get<CacheManager>()
                5 -> get<PageSource>()
                6 -> get<PageList>()
                7 -> get<FlowViewModel>()
                8 -> get<FlowViewModel>()
                9 -> get<TrackingDispatcher>()
                10 -> get<StepHolder>()
                11 -> get<ScheduledWorkHolder>()
                12 -> get<StepHolder>()
                13 -> get<StepHolder>()
                14 -> get<ScheduledWorkHolder>()
                15 -> get<StepHolder>()
                16 -> get<StepHolder>()
                17 -> get<ScheduledWorkHolder>()
                18 -> get<DeviceInfoProvider>()
                19 -> get<TimerService>()
                20 -> get<LogWriter>()
                21 -> get<SettingsStoreHolder>()
                22 -> get<DeviceInfoProvider>()
                23 -> get<TimerService>()
                24 -> get<SettingsStoreHolder>()
                25 -> get<PreferencesStoreHolder>()
                26 -> get<DeviceInfoProvider>()
                27 -> get<AuthRepository>()
                28 -> get<FeatureToggleManager>()
                else -> get<DatadogLogger>()
            }
        }
    }
}
