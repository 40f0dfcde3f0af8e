package app.recipesummary

import appliance.oven.CavityUnknownKind
import recipe.RecipeInfo

/** A recipe's settings as the recipe optimizer gives them for one oven: a [SummarySuccess] or a [SummaryFailure]. */
sealed interface SummaryResult

/** The optimizer gave the recipe's settings ([summary]). */
class SummarySuccess(val summary: RecipeSummary) : SummaryResult

/** The optimizer could not give the recipe's settings ([message] says why, where known). */
class SummaryFailure(val message: String?) : SummaryResult

/**
 * The settings of a recipe that the optimize summary compares: the oven function, whether the
 * oven is preheated first, and the temperature and duration (minutes) of each step.
 */
data class RecipeSummary(
    val ovenFunction: CavityUnknownKind,
    val preheat: Boolean,
    val temperatures: List<Float>,
    val durations: List<Float>,
) {
    companion object {
        /** The settings of a recipe that the optimizer read. */
        fun of(recipe: RecipeInfo): RecipeSummary =
            RecipeSummary(recipe.mode, recipe.preheatNeeded, recipe.temperatures, recipe.durations)
    }
}
