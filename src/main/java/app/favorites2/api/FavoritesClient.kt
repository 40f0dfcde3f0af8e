/*
 * Implements FavoritesApi by sending each call as one authenticated request through CloudCalls on
 * the shared AuthApiClient. Reads, creates and renames go through CloudCalls.call with a response
 * serializer. Reorders and deletes go through CloudCalls.send and give an empty response. Request
 * bodies are JSON that CloudCalls.json builds from each argument's serializer, and the ids are
 * placed straight into the path.
 */
package app.favorites2.api

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.appliance2.FavoriteName
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.favorites.FavoritesApi
import appliance2.ApplianceCommand
import appliance2.ApplianceStateUpdate
import appliance2.RemoteFavorite
import appliance2.ReorderItem
import kotlinx.serialization.builtins.ListSerializer

/**
 * The appliance cloud's favorites client: reads, creates, renames, reorders and deletes an
 * appliance's favorites at the configured base address. No file gives the paths, so each call goes
 * under its own name (placeholders): GET `/getApplianceFavorites/{applianceId}`,
 * POST `/createFavorite/{applianceId}`, PUT `/updateFavoritesOrder/{applianceId}`,
 * PUT `/updateFavorite/{applianceId}/{favoriteId}`, DELETE `/deleteFavorite/{applianceId}/{favoriteId}`.
 */
class FavoritesClient(private val client: AuthApiClient) : FavoritesApi {

    /**
     * The list serializer expects the reply body to be a JSON array of ApplianceStateUpdate.
     */
    override suspend fun getApplianceFavorites(accessToken: String, applianceId: String): ApiResponse<List<ApplianceStateUpdate>> =
        CloudCalls.call(client, HttpMethod.GET, "/getApplianceFavorites/$applianceId", accessToken, ListSerializer(ApplianceStateUpdate.serializer()))

    /**
     * The RemoteFavorite is the JSON body, and the reply is decoded as an ApplianceCommand.
     */
    override suspend fun createFavorite(
        accessToken: String,
        applianceId: String,
        favorite: RemoteFavorite
    ): ApiResponse<ApplianceCommand> = CloudCalls.call(
        client, HttpMethod.POST, "/createFavorite/$applianceId", accessToken, ApplianceCommand.serializer(),
        CloudCalls.json(RemoteFavorite.serializer(), favorite),
    )

    /**
     * The whole ReorderItem list goes as one JSON array, and no reply body is decoded.
     */
    override suspend fun updateFavoritesOrder(
        accessToken: String,
        applianceId: String,
        items: List<ReorderItem>
    ): ApiResponseEmpty = CloudCalls.send(
        client, HttpMethod.PUT, "/updateFavoritesOrder/$applianceId", accessToken,
        CloudCalls.json(ListSerializer(ReorderItem.serializer()), items),
    )

    /**
     * Only the FavoriteName is sent; both ids in the path pick the favorite.
     */
    override suspend fun updateFavorite(
        accessToken: String,
        applianceId: String,
        favoriteId: String,
        favoriteName: FavoriteName
    ): ApiResponse<ApplianceStateUpdate> = CloudCalls.call(
        client, HttpMethod.PUT, "/updateFavorite/$applianceId/$favoriteId", accessToken, ApplianceStateUpdate.serializer(),
        CloudCalls.json(FavoriteName.serializer(), favoriteName),
    )

    /**
     * Sends no body; the path alone names the favorite.
     */
    override suspend fun deleteFavorite(accessToken: String, applianceId: String, favoriteId: String): ApiResponseEmpty =
        CloudCalls.send(client, HttpMethod.DELETE, "/deleteFavorite/$applianceId/$favoriteId", accessToken)
}
