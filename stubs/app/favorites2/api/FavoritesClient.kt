// Stand-in, not app code: the appliance cloud's favorites client (it reads, creates, renames,
// reorders and deletes an appliance's favorites over the cloud API), which is not rebuilt here.
// Nothing reaches the cloud: every call answers unsuccessful, with an error that says so, so
// FavoritesRemoteRepository takes its failure paths and leaves its cache untouched.
package app.favorites2.api

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance2.FavoriteName
import app.favorites.FavoritesApi
import appliance2.ApplianceCommand
import appliance2.ApplianceStateUpdate
import appliance2.RemoteFavorite
import appliance2.ReorderItem

class FavoritesClient : FavoritesApi {

    override suspend fun getApplianceFavorites(accessToken: String, applianceId: String): ApiResponse<List<ApplianceStateUpdate>> =
        ApiResponse(errorResponse = unavailable("getApplianceFavorites", applianceId))

    override suspend fun createFavorite(
        accessToken: String,
        applianceId: String,
        favorite: RemoteFavorite
    ): ApiResponse<ApplianceCommand> = ApiResponse(errorResponse = unavailable("createFavorite", applianceId))

    override suspend fun updateFavoritesOrder(
        accessToken: String,
        applianceId: String,
        items: List<ReorderItem>
    ): ApiResponseEmpty = ApiResponseEmpty(errorResponse = unavailable("updateFavoritesOrder", applianceId))

    override suspend fun updateFavorite(
        accessToken: String,
        applianceId: String,
        favoriteId: String,
        favoriteName: FavoriteName
    ): ApiResponse<ApplianceStateUpdate> = ApiResponse(errorResponse = unavailable("updateFavorite", applianceId))

    override suspend fun deleteFavorite(accessToken: String, applianceId: String, favoriteId: String): ApiResponseEmpty =
        ApiResponseEmpty(errorResponse = unavailable("deleteFavorite", applianceId))

    private fun unavailable(call: String, applianceId: String) =
        ErrorResponse("$call failed for $applianceId: the appliance cloud is not available", 0)
}
