package app.feed5

import account.model.AreaUnit
import app.device.UnitConverter

/** The user's measurement units, as the insight feeds read them. */
class UnitSettings(private val converter: UnitConverter) {

    /** The user's area unit. */
    fun areaUnit(): AreaUnit = converter.areaUnit

    /** The measurement system of areas: the user's area unit. */
    fun measurementSystem(): AreaUnit = converter.areaUnit
}
