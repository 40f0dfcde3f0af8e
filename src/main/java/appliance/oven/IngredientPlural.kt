package appliance.oven

import app.api.TemplateKey

/**
 * Represents a plural ingredient.
 *
 * This data class contains the ingredient id, its name key, the amount
 * and an optional maximum amount and measurement unit.
 */
data class IngredientPlural(
    val ingredientId: Int,
    val name: TemplateKey,
    val amount: Double,
    val amountMax: Double? = null,
    val measurementUnit: ApplianceMarker? = null,
) : TemperatureReading {
    /**
     * Exposes the ingredient fields through TemperatureReading: the id serves as the step index
     * and amount as the lower bound.
     */
    override val stepIndex: Int = ingredientId
    override val lowerBound: Double = amount
    /**
     * Stays null when no maximum amount was given.
     */
    override val upperBound: Double? = amountMax
    override val unit: ApplianceMarker? = measurementUnit
}
