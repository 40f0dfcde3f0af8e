/*
 * A one-argument callback whose handling depends on kind. Kind 0 casts the value to Int, reduces
 * it into the session state, then launches RateRecipeHandler in the session's scope. Any other
 * kind casts it to String and reduces it through ApplianceActionFunction.
 */
package app.recipedetails

import app.coroutine.ReducerLambda
import app.appliance24.CookingSession
import app.appliance24.RateRecipeHandler
import checkout.StatefulViewModel
import app.setup2.ApplianceActionFunction

class RecipeActions(
    val viewModel: CookingSession,
    val kind: Int
) : (Any) -> Unit {

    override operator fun invoke(value: Any) {
        when (kind) {

            0 -> {

                // A value of the wrong type throws ClassCastException before any state change.
                val intValue = value as Int

                viewModel.updateState(
                    ReducerLambda(
                        intValue,
                        6
                    )
                )

                // The launch comes after updateState has been requested.
                StatefulViewModel.launchInScope(
                    viewModel,
                    RateRecipeHandler(
                        viewModel,
                        null
                    )
                )
            }

            else -> {

                val ingredient = value as String

                viewModel.updateState(
                    ApplianceActionFunction(
                        ingredient,
                        14
                    )
                )
            }
        }
    }
}
