package repository

import app.flow8.SourceResolver
import app.model.ErrorType
import app.support.FailureOutcome
import app.support.OneError
import app.support.Suspendable
import appliance.oven.CavityPosition
import recipe.RecipeInfo

/**
 * Applies an optimised recipe's settings to an oven's cavity, through the oven settings source
 * the recipe optimizer screen uses ([SourceResolver.resolveEntry]).
 */
class OptimizedRecipeSettingsStore(private val source: SourceResolver) {
    /** Sets [recipe]'s mode, temperature and duration on [cavity]; without an appliance it fails. */
    suspend fun applySettings(applianceId: String?, recipe: RecipeInfo, cavity: CavityPosition, strict: Boolean): Suspendable =
        if (applianceId == null) {
            FailureOutcome(OneError(ErrorType.GENERAL.name, "applySettings failed. no appliance"))
        } else {
            source.resolveEntry(applianceId, recipe, cavity, strict)
        }
}
