/*
 * Finds the id of the first appliance, in the order the view model's state lists them, for which
 * the gate reports the recipe optimizer as available.
 */
package app.flow8

import app.settings5.AppSettings
import app.viewmodel2.FlowViewModel2 as FlowViewModel
import kotlinx.coroutines.flow.first
import org.koin.core.context.GlobalContext
import recipes.RecipeOptimizer

class FirstOptimizableIdFinder(
    val recipeRepo: RecipeOptimizer,
    settings: AppSettings,
    private val gate: AppConfig
) {

    suspend fun findFirstOptimizableId(): String? {
        // The view model comes from the global Koin container at call time, so Koin must already
        // be started.
        val viewModel = GlobalContext
            .get()
            .get<FlowViewModel>()

        val flowState = viewModel.getState()
        // Only the first emitted value is read. A null list returns null, and if no appliance
        // passes, result stays null.
        val appliances = flowState.first() ?: return null

        var result: String? = null
        for (appliance in appliances) {
            val id = appliance.getId()

            val canOptimize = gate.checkOptimizerAvailable(id)

            if (canOptimize) {
                val applianceId = appliance.getId()
                result = applianceId
                break
            }
        }

        return result
    }
}
