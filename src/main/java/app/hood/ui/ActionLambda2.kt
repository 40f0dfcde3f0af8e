package app.hood.ui

import app.appliance24.ProvisioningState

/**
 * The recipe session's ingredient reducer, in the shape ToggleRecipeStepHandler builds it (beside
 * the item body [ActionLambda]): kind 5 marks the ingredients [ingredientIds] of a step as used
 * ([isUsed] true, the step checked) or not used (the step unchecked).
 */
class ActionLambda2(val ingredientIds: Set<Int>, val isUsed: Boolean, val kind: Int) : (ProvisioningState) -> ProvisioningState {
    override fun invoke(state: ProvisioningState): ProvisioningState = when (kind) {
        5 -> state.copy(
            ingredients = state.ingredients.map { ingredient ->
                if (ingredient.id in ingredientIds) ingredient.copy(isIngredientUsed = isUsed) else ingredient
            },
        )
        else -> state
    }
}
