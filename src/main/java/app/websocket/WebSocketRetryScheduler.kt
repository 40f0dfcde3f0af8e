/*
 * Starts connecting to the requested appliances and arms a retry timer that re-sends the same
 * retry list and ends with an exhausted event. A null or empty list, or no network, ends it
 * without emitting anything.
 */
package app.websocket

import app.appliancelist.ApplianceListUpdatedEvent
import app.core2.ApplicationDependencies
import app.care.debugmenu.AppState
import app.connectivity2.TimerService
import logging.Severity as LogLevel2
import app.logging.Logger2
import app.ui10.TimerHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.scheduleWebSocketRetry(
    action: Any,
    context: AppState,
    dependencies: ApplicationDependencies,
) {
    val appliances = (action as ApplianceRequest).appliances
    if (appliances.isNullOrEmpty()) {
        return
    }
    if (!context.coreState.network.isAvailable) {
        return
    }
    val logger = dependencies.stateLazy.value as Logger2
    val tag = logger.callerTag()
    // Logs only when the configured level is Info or lower.
    if (logger.config.level <= LogLevel2.Info) {
        logger.log(
            level = LogLevel2.Info,
            tag = tag,
            message = "ApplianceAction.ConnectToWebSocketsWithRetry. starting retry timer with max attempts",
            throwable = null,
        )
    }
    // The first retry list is emitted directly, ahead of any timer tick, followed by the list
    // update.
    emit(RetryDeviceList(appliances))
    emit(ApplianceListUpdatedEvent(appliances))
    TimerHelper.tickTimer(
        dependencies.repositoryLazy.value as TimerService,
        "RETRY_CONNECT_TO_WS_TIMER_ID",
        2,
        RetryDeviceList(appliances),
        5,
        RetryExhaustedEvent(appliances),
    )
}
