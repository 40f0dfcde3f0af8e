package app.favorites

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.appliance2.FavoriteName
import appliance2.ApplianceCommand
import appliance2.ApplianceStateUpdate
import appliance2.RemoteFavorite
import appliance2.ReorderItem

/**
 * The favorites service that FavoritesRemoteRepository calls, each request authorised with the
 * user's access token; a response carries the service's entities, or the error when it failed.
 */
interface FavoritesApi {

    /** All favorites stored for the appliance, in their raw remote form. */
    suspend fun getApplianceFavorites(accessToken: String, applianceId: String): ApiResponse<List<ApplianceStateUpdate>>

    /** Stores a new favorite for the appliance and answers with it as stored. */
    suspend fun createFavorite(
        accessToken: String,
        applianceId: String,
        favorite: RemoteFavorite
    ): ApiResponse<ApplianceCommand>

    /** Saves the order of the appliance's favorites. */
    suspend fun updateFavoritesOrder(
        accessToken: String,
        applianceId: String,
        items: List<ReorderItem>
    ): ApiResponseEmpty

    /** Renames one favorite and answers with it as stored. */
    suspend fun updateFavorite(
        accessToken: String,
        applianceId: String,
        favoriteId: String,
        favoriteName: FavoriteName
    ): ApiResponse<ApplianceStateUpdate>

    /** Removes one favorite of the appliance. */
    suspend fun deleteFavorite(accessToken: String, applianceId: String, favoriteId: String): ApiResponseEmpty
}
