package wellbeing

import app.appliance.model.CalneTec

/**
 * Where an air conditioner's sensor readings are judged from: the market of its product info,
 * which the card colors of a reading depend on.
 */
data class SensorReadingSource2(
    val market: String?,
) {
    companion object
}

/** The reading source of an appliance with product info [calneTec]. */
fun SensorReadingSource2.Companion.fromCalneTec(calneTec: CalneTec?): SensorReadingSource2 =
    SensorReadingSource2(calneTec?.market)
