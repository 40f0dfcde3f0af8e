package app.feed3

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.ui10.logToConsole
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import app.card.CardColor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import wellbeing.AirQualitySensor
import wellbeing.Period
import wellbeing.SensorSample
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingSensorChartResponse
import wellbeing.WellbeingSensorScaleItem

/**
 * The air quality handlers' environment (FeedEffectHandler kind 7 in the shape that
 * app.appliance32.OaqValueChangeCoroutine and loadMelroZa read it): the [source]
 * of outdoor air quality (an appliance's latest value, the outdoor history of a sensor), the [store]
 * that logs, and the [client] that loads the indoor history of a sensor.
 */
class FeedEffectHandler6(
    val source: OaqSource,
    val store: ConsoleLog,
    val client: SensorChartClient = SensorChartClient(),
) {
    /**
     * The outdoor air quality source. [fetchOaqValue] fetches the latest outdoor value (PM2.5) of an
     * appliance's location: GET `<base address>/fetchOaqValue` with the appliance's id as
     * `applianceId` (the path is the call's own name) and the user's access
     * token; the answer's text is the value.
     */
    class OaqSource(
        private val auth: AuthRepository,
        private val client: HttpClient = HttpClient(OkHttp),
        private val charts: SensorChartClient = SensorChartClient(client),
    ) {
        /**
         * The outdoor history of [sensorType] near [appliance] over [period], with the indoor
         * [temperature] the outdoor readings are compared at: GET `<base address>/readSensorReading`,
         * read as [SensorChartClient.read] reads a chart.
         */
        suspend fun readSensorReading(
            appliance: AirQualitySensor,
            temperature: Int,
            sensorType: SensorType,
            period: Period,
        ): WellbeingSensorChartResponse = charts.read(
            "readSensorReading",
            mapOf("applianceId" to appliance.id, "sensor" to sensorType.name, "period" to period.value(), "temperature" to temperature.toString()),
            null,
        )

        suspend fun fetchOaqValue(id: String): ApiResponse<Int?> = try {
            val token = auth.getAccessToken()
            val response = client.get(AppConfig().environment.baseUrl.trimEnd('/') + "/fetchOaqValue") {
                parameter("applianceId", id)
                if (token.isNotEmpty()) header("Authorization", "Bearer $token")
            }
            val text = response.bodyAsText()
            if (response.status.isSuccess()) {
                ApiResponse(errorResponse = null, data = text.trim().toDoubleOrNull()?.toInt(), success = true)
            } else {
                ApiResponse(errorResponse = ErrorResponse(message = text, code = response.status.value), data = null, success = false)
            }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            ApiResponse(errorResponse = ErrorResponse(message = e.message ?: ""), data = null, success = false)
        }
    }

    /**
     * Loads the indoor history of a sensor: GET `<base address>/fetchSensorChart` with the
     * appliance, sensor and period (the path is the call's own name). The answer
     * is a JSON list of readings, each with its `label` and `value`; each reading's band is the
     * first band of the sensor's scale ([SensorValue.ranges]) that the value does not pass (the last
     * band above them all). An offline appliance or a failed call gives an unsuccessful, empty chart.
     */
    class SensorChartClient(private val http: HttpClient = HttpClient(OkHttp)) {
        suspend fun fetchSensorChart(
            appliance: AirQualitySensor,
            settings: Any?,
            isOnline: Boolean,
            sensorValue: SensorValue,
            sensorType: SensorType,
            temperatureFormatted: String?,
            period: Period,
        ): WellbeingSensorChartResponse {
            if (!isOnline) return WellbeingSensorChartResponse(false)
            return read(
                "fetchSensorChart",
                mapOf("applianceId" to appliance.id, "sensor" to sensorType.name, "period" to period.value()),
                sensorValue.ranges,
            )
        }

        internal suspend fun read(name: String, query: Map<String, String>, ranges: List<WellbeingSensorScaleItem>?): WellbeingSensorChartResponse = try {
            val response = http.get(AppConfig().environment.baseUrl.trimEnd('/') + "/" + name) {
                query.forEach { (key, value) -> parameter(key, value) }
            }
            if (!response.status.isSuccess()) {
                WellbeingSensorChartResponse(false)
            } else {
                val samples = Json.parseToJsonElement(response.bodyAsText()).jsonArray.mapNotNull { element ->
                    val reading = element.jsonObject
                    val value = reading["value"]?.jsonPrimitive?.floatOrNull ?: return@mapNotNull null
                    val label = reading["label"]?.jsonPrimitive?.contentOrNull ?: ""
                    val band = ranges.orEmpty().firstOrNull { value <= it.rangeEndValue } ?: ranges.orEmpty().lastOrNull()
                    SensorSample(label, value, band?.color ?: CardColor.entries.first())
                }
                WellbeingSensorChartResponse(true, samples)
            }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            WellbeingSensorChartResponse(false)
        }
    }

    /** Writes a line to the console through the app's Datadog logger. */
    class ConsoleLog(private val logger: DatadogLogger) {
        fun logToConsole(message: String) = logger.logToConsole(message)
    }
}
