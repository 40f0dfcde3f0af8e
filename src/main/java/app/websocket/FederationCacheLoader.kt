/*
 * Fetches the appliance list without forcing a refresh and, on success, publishes it as loaded,
 * requests connections for the non-service, non-ignored appliances, signals a refresh and runs a
 * connectivity check. It returns without emitting if the network is unavailable, core state is not
 * ready, or the fetch fails. The federation flag is cached persistently before the fetch either
 * way.
 */
package app.websocket

import kotlinx.coroutines.coroutineScope
import app.appliance.service.ServiceAppliance
import app.appliancelist.ApplianceListLoadedEvent
import app.appliancelist.ApplianceListRefreshEvent
import app.connectivity2.ConnectivityChecker
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.StorageMode
import app.core2.ApplicationDependencies
import app.household.HouseholdFeatureGate
import app.ui10.CacheHelper
import app.ui10.Temperature
import app.ui10.updateAsync
import coroutine.ApplianceSource
import coroutine.FederationApiFlagCache
import coroutine.GetAppliancesCoroutine
import coroutine.ApplianceRepository
import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.loadFederationCache(
    context: AppState,
    flagStore: ApplicationDependencies,
) {
    if (!context.coreState.network.isAvailable || !context.coreState.coreState.isReady) {
        return
    }
    val householdEnabled = HouseholdFeatureGate.isHouseholdEnabled()
    val federationEnabled = (flagStore.navigatorLazy.value as FeatureToggleManager)
        .getBooleanFeature(FeatureFlag.FLAG_FEDERATION_API)
    CacheHelper.putCached(
        (flagStore.analyticsLazy.value as FederationApiFlagCache).cache,
        StorageMode.Persistent,
        "FederationApiFlagHelper.cache.key",
        federationEnabled,
        Boolean::class,
    )
    val source = flagStore.appliancesLazy.value as ApplianceSource
    // The update path runs only when federation is on and household is off; otherwise the
    // appliances coroutine is used, which requires the source to also be an ApplianceRepository.
    val response = if (federationEnabled && !householdEnabled) {
        source.updateAsync(false)
    } else {
        coroutineScope(
            GetAppliancesCoroutine(source as ApplianceRepository, false, null),
        )
    }
    if (!response.success) {
        return
    }
    val result = response.data
    // Null data still emits an empty loaded list, while the request below gets null.
    emit(ApplianceListLoadedEvent(result?.appliances ?: emptyList()))
    // Leave out service appliances and ignored ids
    emit(
        ApplianceRequest(
            result?.appliances?.filter { !(it is ServiceAppliance) && !Temperature.isIgnoredId(it.id) },
        ),
    )
    emit(ApplianceListRefreshEvent)
    (flagStore.settingsLazy.value as ConnectivityChecker).runCheckWithFlag(true)
}
