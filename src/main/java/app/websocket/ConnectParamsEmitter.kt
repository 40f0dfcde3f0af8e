/*
 * Turns connection parameters into a connect request, then republishes the core state's appliance
 * list, using an empty list when that list is null.
 */
package app.websocket

import app.appliancelist.ApplianceListUpdatedEvent
import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitConnectParams(
    action: Any,
    context: AppState,
) {
    val params = action as ConnectionParams
    emit(
        ConnectRequest(
            params.textKey,
            params.flag,
        ),
    )
    emit(
        ApplianceListUpdatedEvent(
            context.coreState.coreState.appliances ?: emptyList(),
        ),
    )
}
