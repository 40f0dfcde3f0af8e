package appliance.programs

import app.api.TextKey
import app.units.UnitConverter

/**
 * The label set of the INGRID oven family, as app.hood.ModelHandlerFactory builds it (PaymentModelHandler has other shapes elsewhere).
 * Kind 8, the one its callers build, is the oven family's function labels: this family shows
 * the common oven function title and description keys as they are.
 */
class PaymentModelHandler2(private val kind: Int) : UnitConverter {
    override fun toUnit(source: TextKey): TextKey = source

    override fun fromUnit(source: TextKey): TextKey = source
}
