package references

import app.dispatch7.OptimizedRecipeViewModel
import app.hood.autofan.HoodAutoFanSpeedViewModel
import app.navigation15.RecipeOptimizerViewModel
import hob.fanspeed.HobFanSpeedViewModel
import kotlinx.coroutines.Job

/**
 * A bound reference to a view model's no-argument action, as a click handler: [receiver] is the
 * view model, [owner], [name] and [signature] name the function referred to, and [kind] picks it
 * (14: the hob fan speed's saveSelectedProgram, 16: the optimised recipe's applyRecipeSettings,
 * 28: the hood's saveSelectedAutoFanSpeed, 23: the recipe optimizer's optimizeRecipeSettings, which
 * starts its job itself and gives none back). Each call returns the job the action started.
 */
class ActionDispatcher(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : () -> Job? {
    override fun invoke(): Job? = when (kind) {
        14 -> (receiver as HobFanSpeedViewModel).saveSelectedProgram()
        16 -> (receiver as OptimizedRecipeViewModel).applyRecipeSettings()
        28 -> (receiver as HoodAutoFanSpeedViewModel).saveSelectedAutoFanSpeed()
        23 -> {
            (receiver as RecipeOptimizerViewModel).optimizeRecipeSettings()
            null
        }
        else -> null
    }
}
