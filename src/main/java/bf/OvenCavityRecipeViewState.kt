/*
 * Holds one cavity's recipe and optimizer flags and its pizza recipes.
 */
package bf

data class OvenCavityRecipeViewState(
    val isRecipeEnabled: Boolean,
    val isRecipeOptimizerSupported: Boolean,
    val isRecipeOptimizerCardEnabled: Boolean,
    val pizzaOvenRecipes: List<PizzaRecipeViewState>
)
