package app.status

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.quality.AirQuality
import app.wellbeing.PurifierModelType
import wellbeing.SensorType

/** The title of an air purifier's home card when nothing else sets one. */
class AirStatusTexts {
    /**
     * A reported status value wins; otherwise the air quality that the [sensorType] sensor reads.
     * The keys are the values' own names (README: placeholders).
     */
    fun statusTitle(
        statusValue: String?,
        modelCode: String?,
        airQuality: AirQuality?,
        modelType: PurifierModelType?,
        sensorType: SensorType,
        statusDetail: String?,
    ): TextKey {
        if (!statusValue.isNullOrEmpty()) return LabelResolver.textKey(statusValue)
        return LabelResolver.textKey("AirQuality_" + (airQuality ?: AirQuality.None).name)
    }
}
