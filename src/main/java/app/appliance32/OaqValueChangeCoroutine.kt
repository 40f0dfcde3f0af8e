/*
 * Asks the handler's source for a PM2.5 value by appliance id, logs it to the store's console, and
 * emits a done message with the id, the request's value type and the fetched data.
 */
package app.appliance32

import app.feed3.FeedEffectHandler6 as FeedEffectHandler
import app.ui10.logToConsole
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the latest OAQ value for the appliance.
 */
internal class OaqValueChangeCoroutine(
    private val repository: FeedEffectHandler,
    private val request: LoadLatestOutdoorAirQualityValueAction,
) {

    suspend fun invoke(collector: FlowCollector<Message>) {
        val result = repository.source.fetchOaqValue(
            id = request.applianceId,
        )
        // On a failed fetch nothing is logged or emitted, so no done message follows the request.
        if (result.success) {
            repository.store.logToConsole(
                message = "New OAQ value for '${request.applianceId}' = " + result.data
            )

            // valueType is passed back from the request unchanged.
            collector.emit(
                LoadLatestOutdoorAirQualityValueDone(
                    applianceId = request.applianceId,
                    valueType = request.valueType,
                    oaqPm25 = result.data,
                )
            )
        }
    }
}
