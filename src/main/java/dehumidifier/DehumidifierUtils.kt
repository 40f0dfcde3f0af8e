package dehumidifier

import wellbeing.WellbeingPurifierError

/** Helpers of the dehumidifier's air dimensions. */
object DehumidifierUtils {

    /**
     * The error entries that the humidity sensor's scaling adds to an air dimension's error list.
     * No report field pairs a scaling with an error, so there are none.
     */
    @JvmStatic
    fun toDimensionFilter(humidityScaling: Float?): List<WellbeingPurifierError> = emptyList()
}
