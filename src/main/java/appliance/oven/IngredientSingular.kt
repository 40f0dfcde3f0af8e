package appliance.oven

import app.api.TextKey

/**
 * Represents a singular ingredient.
 *
 * This data class contains the ingredient id, its name key, the amount,
 * an optional maximum amount and the measurement unit.
 */
data class IngredientSingular(
    val ingredientId: Int,
    val name: TextKey,
    val amount: Double?,
    val amountMax: Double?,
    val measurementUnit: ApplianceMarker?,
) : TemperatureReading {
    /**
     * Convenience constructor for a single amount, leaving amountMax null.
     */
    constructor(ingredientId: Int, name: TextKey, amount: Double?, measurementUnit: ApplianceMarker?) :
        this(ingredientId, name, amount, null, measurementUnit)

    /**
     * Maps the ingredient fields onto TemperatureReading; unlike the plural form, the lower bound
     * may be null here.
     */
    override val stepIndex: Int = ingredientId
    override val lowerBound: Double? = amount
    override val upperBound: Double? = amountMax
    override val unit: ApplianceMarker? = measurementUnit
}
