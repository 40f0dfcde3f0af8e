/*
 * Loads historical chart data for one air-quality sensor. It first emits a Done event with two
 * empty responses, then turns progress on. Next it fetches the chart through the client and, where
 * the sensor type is supported, a second reading through the source. Finally it emits both in a
 * second Done event and turns progress off.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.feed3.FeedEffectHandler6 as FeedEffectHandler
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.AirQualitySensor
import wellbeing.WellbeingSensorChartResponse

suspend fun FlowCollector<Any>.loadMelroZa(appState: AppState, action: LoadAirQualityHistoricalDataAction, dependencies: FeedEffectHandler) {
    // If no appliance has this id, or it is not an AirQualitySensor, only progress(false) is
    // called and no event is emitted.
    val appliance = appState.coreState.appliances.items?.find { it.id == action.applianceId } as? AirQualitySensor
            ?: return action.progress(false)
    val sensorType = action.sensorValue?.type ?: return action.progress(false)

    // Emit empty results first, then the loaded ones
    emit(LoadAirQualityHistoricalDataDone(action.applianceId, sensorType, action.period, WellbeingSensorChartResponse(emptyList(), true), WellbeingSensorChartResponse(emptyList(), true)))
    action.progress(true)

    // A missing temperature is passed as 0.
    val temperature = action.sensorValue.temperature?.toInt() ?: 0
    val sensorChartResponse = dependencies.client.fetchSensorChart(appliance, appliance.settings, appliance.isOnline(), action.sensorValue, sensorType, appliance.formatReading(appliance.type, sensorType), action.period)
    val outdoorReading = if (appliance.isSensorSupported(sensorType)) {
        dependencies.source.readSensorReading(appliance, temperature, sensorType, action.period)
    } else {
        // Unsupported sensor types get a response built without any fetch.
        WellbeingSensorChartResponse(true)
    }

    emit(LoadAirQualityHistoricalDataDone(action.applianceId, sensorType, action.period, sensorChartResponse, outdoorReading))
    action.progress(false)
}
