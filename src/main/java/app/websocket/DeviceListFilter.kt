/*
 * Publishes a changed appliance list as loaded, requests connections for the filtered subset,
 * signals a refresh and runs a connectivity check.
 */
package app.websocket

import app.appliance.service.ServiceAppliance
import app.appliancelist.ApplianceListLoadedEvent
import app.appliancelist.ApplianceListRefreshEvent
import app.connectivity2.ConnectivityChecker
import app.core2.ApplicationDependencies
import app.ui10.Temperature
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.filterDeviceList(
    action: Any,
    dependencies: ApplicationDependencies,
) {
    val appliances = (action as ApplianceStateChange).appliances
    // A null list is reported as empty here, but the request below receives null rather than an
    // empty list.
    emit(ApplianceListLoadedEvent(appliances ?: emptyList()))
    // Leave out service appliances and ignored ids
    emit(
        ApplianceRequest(
            appliances?.filter { !(it is ServiceAppliance) && !Temperature.isIgnoredId(it.id) },
        ),
    )
    emit(ApplianceListRefreshEvent)
    (dependencies.settingsLazy.value as ConnectivityChecker).runCheckWithFlag(true)
}
