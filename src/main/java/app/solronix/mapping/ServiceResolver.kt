/*
 * Maps an integer index to one type and fetches it from the global Koin container on each call.
 * Whether that returns a shared instance is up to the Koin definitions. Several indices share a
 * type: 2, 21 and the fallback give CacheManager, and 25, 26 and 28 give DeviceInfoProvider.
 * ShortcutItemMapper uses it as a lazy initializer with index 0.
 */
package app.solronix.mapping

import app.appliance.model.ApplianceKeys
import app.appliance.registry.ApplianceRegistry
import app.auth2.AuthRepository
import appliance.cache.ApplianceCache
import app.catalog.TextCatalog
import app.connectivity.ConnectivityConstants
import app.connectivity.Platform
import app.connectivity2.CacheManager
import androidx.compose.runtime.Composer
import app.connectivity2.ConnectivityChecker
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.TimerService
import app.connectivity2.TrackingMarker
import app.events.ApplianceListSync
import coroutine.FederationApiFlagCache
import app.flags.FlagRepository
import app.log.Logger
import app.logging4.ApplianceIssueReporter
import app.recipe.update.RecipeUpdateStep
import app.connectivity2.ResourceStrings
import app.socket2.SocketServiceImpl
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

// Resolves the dependency selected by index from the root Koin scope.
class ServiceResolver(component: KoinComponent, val index: Int) : () -> Any? {
    /**
     * The result is typed Any?, so callers cast it themselves. ShortcutItemMapper casts index 0 to
     * LabelResolver.
     */
    override fun invoke(): Any? {
        // GlobalContext.get() throws if Koin has not been started, and get<T>() throws if no
        // definition for T is registered.
        return when (index) {
            // Index 0 is the one ShortcutItemMapper passes, so this branch supplies its
            // labelResolver.
            0 -> GlobalContext.get().get<LabelResolver>()
            1 -> GlobalContext.get().get<ConnectivityConstants>()
            2 -> GlobalContext.get().get<CacheManager>()
            3 -> GlobalContext.get().get<FederationApiFlagCache>()
            4 -> GlobalContext.get().get<TrackingMarker>()
            5 -> GlobalContext.get().get<ConnectivityChecker>()
            6 -> GlobalContext.get().get<TimerService>()
            7 -> GlobalContext.get().get<SocketServiceImpl>()
            8 -> GlobalContext.get().get<FeatureToggleManager>()
            9 -> GlobalContext.get().get<FlagRepository>()
            10 -> GlobalContext.get().get<RecipeUpdateStep>()
            11 -> GlobalContext.get().get<ApplianceListSync>()
            12 -> GlobalContext.get().get<ApplianceCache>()
            13 -> GlobalContext.get().get<ApplianceRegistry>()
            14 -> GlobalContext.get().get<ApplianceKeys>()
            15 -> GlobalContext.get().get<ResourceStrings>()
            16 -> GlobalContext.get().get<AuthRepository>()
            17 -> GlobalContext.get().get<Composer>()
            18 -> GlobalContext.get().get<TextCatalog>()
            19 -> GlobalContext.get().get<ApplianceIssueReporter>()
            20 -> GlobalContext.get().get<Logger>()
            21 -> GlobalContext.get().get<CacheManager>()
            22 -> GlobalContext.get().get<FeatureToggleManager>()
            23 -> GlobalContext.get().get<ConnectivityConstants>()
            24 -> GlobalContext.get().get<Platform>()
            25 -> GlobalContext.get().get<DeviceInfoProvider>()
            26 -> GlobalContext.get().get<DeviceInfoProvider>()
            27 -> GlobalContext.get().get<TrackingMarker>()

            // Any index outside 0 to 28, including a negative one, falls through to CacheManager
            // instead of failing.
            28 -> GlobalContext.get().get<DeviceInfoProvider>()
            else -> GlobalContext.get().get<CacheManager>()
        }
    }

}
