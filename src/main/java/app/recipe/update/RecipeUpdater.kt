package app.recipe.update

import app.api.ApiResponse
import app.usermanual.UserManualResponseEntity

/**
 * The recipe update step that also serves the user manual of an appliance: the manual's address
 * for the appliance [applianceId] in [locale], as the cloud gives it.
 */
interface RecipeUpdater : RecipeUpdateStep {
    suspend fun fetchUserManual(locale: String, applianceId: String?): ApiResponse<UserManualResponseEntity>
}
