package app.recipe.update

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.usermanual.UserManualResponseEntity

/**
 * The recipe update step that also serves the user manual of an appliance: the manual's address
 * for the appliance [applianceId] in [locale], as the cloud gives it.
 */
interface RecipeUpdater : RecipeUpdateStep {
    suspend fun fetchUserManual(locale: String, applianceId: String?): ApiResponse<UserManualResponseEntity>

    /**
     * Sends the cloud id [applianceId] of an appliance just set up with the name [applianceName]
     * (app/enrollment/ApplianceEnrollment.kt's last setup request); an unsuccessful answer makes the setup
     * disconnect from the appliance.
     */
    suspend fun updateRecipe(applianceId: String, applianceName: String): ApiResponseEmpty

    /** Gives the appliance [applianceId] the name [applianceName] in the cloud (the rename screen's action). */
    suspend fun renameAppliance(applianceId: String, applianceName: String): ApiResponseEmpty
}
