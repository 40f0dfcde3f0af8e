package app.payment

import app.api.TextKey
import app.units.UnitConverter

/**
 * The label set of ovens of no family named in app.hood.ModelHandlerFactory.
 * Kind 8, the one its callers build, is the oven family's function labels: this family shows
 * the common oven function title and description keys as they are.
 */
class PaymentFallbackHandler(private val kind: Int) : UnitConverter {
    override fun toUnit(source: TextKey): TextKey = source

    override fun fromUnit(source: TextKey): TextKey = source
}
