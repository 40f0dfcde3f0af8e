/*
 * Fetches the appliance list for the header and reports the result as emitted events, doing
 * nothing unless the network is available and core state is ready. Failure emits an error-keyed
 * update plus an exception; success emits the list, firmware states, a cleared update, a messaging
 * action and the loading-finished markers.
 */
package app.websocket

import kotlinx.coroutines.coroutineScope
import app.api.Keys
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.StorageMode
import app.core2.ApplicationDependencies
import app.household.HouseholdFeatureGate
import app.loading.LoadClosed
import app.loading.LoadDone
import app.ui10.CacheHelper
import app.ui10.updateAsync
import app.account2.GetFirmwareUpdates
import app.payments.ops.ProgramStateMapper
import app.messaging.state.EnableMessagingAction
import app.care.debugmenu.AppState
import coroutine.ApplianceSource
import coroutine.FederationApiFlagCache
import coroutine.GetAppliancesCoroutine
import coroutine.ApplianceRepository
import app.websocket.ItemListHolder as ApplianceStateChange
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.loadApplianceHeader(
    action: Any,
    context: AppState,
    flagStore: ApplicationDependencies,
) {
    if (!context.coreState.network.isAvailable || !context.coreState.coreState.isReady) {
        return
    }
    val householdEnabled = HouseholdFeatureGate.instance.isHouseholdEnabled()
    val federationEnabled = (flagStore.navigatorLazy.value as FeatureToggleManager)
        .getBooleanFeature(FeatureFlag.FLAG_FEDERATION_API)
    // The flag is written to the persistent cache before fetching, so it is stored even when the
    // fetch fails.
    CacheHelper.putCached(
        (flagStore.analyticsLazy.value as FederationApiFlagCache).cache,
        StorageMode.Persistent,
        "FederationApiFlagHelper.cache.key",
        federationEnabled,
        Boolean::class,
    )
    val source = flagStore.appliancesLazy.value as ApplianceSource
    val refresh = (action as ApplianceFlag).refresh
    // The update path runs only when federation is on and household is off; every other
    // combination uses the appliances coroutine, which needs the source to also be an
    // ApplianceRepository.
    val response = if (federationEnabled && !householdEnabled) {
        source.updateAsync(refresh)
    } else {
        coroutineScope(
            GetAppliancesCoroutine(source as ApplianceRepository, refresh, null),
        )
    }
    if (!response.success) {
        emit(
            ApplianceStateUpdate(
                Keys.keyOf("Error_Appliance_Unknown_Header"),
                false,
            ),
        )
        // A null error response produces an Exception whose message is null.
        emit(ExceptionEvent(Exception(response.errorResponse?.message)))
        return
    }
    // Null data on success skips these list events but still emits the completion events below.
    response.data?.let {
        emit(ApplianceStateChange(it.appliances))
        emit(ItemsLoadedEvent(it.appliances))
        emit(GetFirmwareUpdates(it.ota2States, it.ota3States))
    }
    emit(ApplianceStateUpdate(null, true))
    emit(EnableMessagingAction(ProgramStateMapper(18) as (Boolean) -> Unit))
    emit(LoadDone)
    emit(LoadClosed)
}
