package appliance.oven

/**
 * An ingredient of a recipe as a step sees it: bound to a step index, with an amount from
 * [lowerBound] up to an optional [upperBound] (either may be null) in an optional [unit].
 * (A Kotlin interface: its implementers, IngredientSingular and IngredientPlural, override these
 * as properties.)
 */
interface TemperatureReading : Ingredient {
    val stepIndex: Int

    val unit: ApplianceMarker?

    val lowerBound: Double?

    val upperBound: Double?
}

/** The common type of a recipe's ingredients and of the programs its steps collect (see [CookingItem]). */
interface Ingredient
