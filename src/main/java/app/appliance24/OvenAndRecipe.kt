package app.appliance24

import app.support.ValueSupplier
import appliance.oven.Recipe
import appliance.oven.OvenStatus

/**
 * Pairs the oven supplier with the recipe supplier.
 */
data class OvenAndRecipe(
        val oven: ValueSupplier<OvenStatus?>,
        val recipe: ValueSupplier<Recipe?>
) {
    /** The oven supplier, under the name the recipe event collector reads it by. */
    val appliance: ValueSupplier<OvenStatus?> get() = oven
}
