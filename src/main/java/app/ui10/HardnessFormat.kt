/*
 * Stateless helpers that turn water hardness options into code values and range labels, map prices
 * between the cart, feed and order models, and build a Config from a builder block.
 */
package app.ui10

import app.cart.model.Price
import config.Config
import config.ConfigBuilder
import feed3.PriceEntity
import app.order.model.PriceModel
import appliance.oven.Firmness
import appliance.oven.GlucoseUnit

object HardnessFormat {
    /**
     * Returns the part after the last underscore, so "STEP_4" gives "4", while "MEDIUM" has no
     * underscore and comes back whole; "COLD" is the one special case and gives "0".
     */
    fun toCodeValue(value: String): String {
        if (value == "COLD") return "0"
        val parts = value.split("_")
        return parts.lastOrNull() ?: ""
    }

    /** The code value of a water hardness option (as [toCodeValue] gives it), under the name the UI reducer calls. */
    fun parse(value: String): String = toCodeValue(value)

    /**
     * Each hardness and unit pair has a fixed label, and any Firmness outside the four listed
     * gives an empty string.
     */
    fun hardnessRangeLabel(
        waterHardness: Firmness,
        unit: GlucoseUnit
    ): String = when (waterHardness) {
        Firmness.SOFT -> when (unit) {
            GlucoseUnit.DH -> "≤7"
            GlucoseUnit.MMOL -> "0-1.3"
            GlucoseUnit.MGL -> "0-50"
        }
        Firmness.MEDIUM -> when (unit) {
            GlucoseUnit.DH -> "8-14"
            GlucoseUnit.MMOL -> "1.4-2.5"
            GlucoseUnit.MGL -> "51-100"
        }
        Firmness.HARD -> when (unit) {
            GlucoseUnit.DH -> "15-21"
            GlucoseUnit.MMOL -> "2.6-3.8"
            GlucoseUnit.MGL -> "101-150"
        }
        Firmness.STEP_4 -> when (unit) {
            GlucoseUnit.DH -> "≥22"
            GlucoseUnit.MMOL -> "≥3.9"
            GlucoseUnit.MGL -> "≥151"
        }
        else -> ""
    }

    fun PriceModel.toEntity() = Price(currencyIso, formattedValue, priceType, value)

    /**
     * A null price type or formatted value becomes an empty string, and null quantities become 0.
     */
    fun PriceEntity.toDomainModel(): PriceModel {
        return PriceModel(
            currencyIso = this.currencyIso,
            value = this.value,
            priceType = this.priceType ?: "",
            formattedValue = this.formattedValue ?: "",
            minQuantity = this.minQuantity ?: 0,
            maxQuantity = this.maxQuantity ?: 0
        )
    }

    /**
     * The builder is flagged as built after the block runs and before Config wraps it.
     */
    fun buildConfig(block: ConfigBuilder.() -> Unit) = Config(ConfigBuilder().apply(block).also { it.built = true })
}
