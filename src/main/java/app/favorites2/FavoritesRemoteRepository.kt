/*
 * Runs every favorites call through ifNoToken with the current access token and turns each
 * response into a Result. It uses the mapper chosen by the appliance's model id to convert between
 * remote and local favorites. Fetching, creating and deleting also update the in-memory
 * FavoritesCache, while reordering and renaming leave it unchanged. Failures carry either a fixed
 * message naming the appliance id or the server's error message, which is an empty string when
 * there is none.
 */
package app.favorites2

import app.appliance.model.Appliance
import app.appliance2.FavoriteName
import app.auth2.AuthRepository
import app.favorite.Favorite
import app.favorites.FavoritesApi
import app.favorites2.favoriteMapperFor as getApplianceModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/***********************************************************************************************************************
 *                                                                                                                     *
 * FavoritesRemoteRepository                                                                                           *
 *                                                                                                                     *
 **********************************************************************************************************************/

class FavoritesRemoteRepository(
    private val api: FavoritesApi,
    private val authProvider: AuthRepository
) : KoinComponent {

    /**
     * The cache's three dependencies are resolved from Koin on first access, not at construction,
     * and SYNCHRONIZED makes concurrent first callers share one instance.
     */
    val cacheHolder: FavoritesCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FavoritesCache(get(), get(), get()) }

    //********************************** TASK - getApplianceFavorites ***************************************************
    /**
     * Task:
     * Gets all [Favorite]s for a specific [Appliance].
     *
     * APIs:
     * [FavoritesApi.getApplianceFavorites]
     *
     * @param appliance Defines the [Appliance] from which the [Favorite]s should be fetched.
     * @return List of all [Appliance]s's [Favorite]s.
     */
    suspend fun getApplianceFavorites(appliance: Appliance): Result<List<Favorite>> =
        ifNoToken(authProvider, "getApplianceFavorites") { accessToken ->
            api.getApplianceFavorites(accessToken, appliance.id).apply {
                // These returns leave getApplianceFavorites itself, not just the lambda, so a
                // failed response never reaches the mapping below.
                if (!success) {
                    return Result.failure(Exception("getApplianceFavorites failed for ${appliance.id}"))
                }
            }.data?.let {
                // mapNotNull drops items the mapper cannot resolve, so five server items with one
                // unresolved give four favorites. That shorter list is returned and replaces the
                // whole cached list.
                return Result.success(it.mapNotNull { applianceFavoriteItem ->
                    getApplianceModel(appliance.modelId).resolveFavoriteRequest(applianceFavoriteItem, appliance.id)
                }.also {
                    // The cache is only written on a successful, non-null response, so a failure
                    // keeps the previous cached list.
                    cacheHolder.cacheFavorites(appliance.id, it)
                })
            } ?: return Result.failure(Exception("getApplianceFavorites failed for ${appliance.id}"))
        }

    //********************************** TASK - createFavorite **********************************************************
    suspend fun createFavorite(appliance: Appliance, favorite: Favorite): Result<Favorite> =
        ifNoToken(authProvider, "createFavorite") { accessToken ->
            api.createFavorite(
                accessToken,
                appliance.id,
                getApplianceModel(appliance.modelId).toRemoteFavorite(favorite)
            ).apply {
                // Only the presence of data decides success here; the success flag is not
                // consulted.
                data?.let {data ->
                    return Result.success(getApplianceModel(appliance.modelId).resolve(data, appliance.id).apply {
                        // The new favorite is appended to the end of the cached list. If nothing
                        // was cached yet, the cache then holds just this one favorite.
                        if (cacheHolder.isApplianceAvailable(appliance.id)) {
                            cacheHolder.getCachedFavorites(appliance.id).toMutableList().also {
                                it.add(this)
                                cacheHolder.cacheFavorites(appliance.id, it)
                            }
                        }
                    })
                }

                // Reached only when the response has no data; the server's error message is used,
                // or an empty string if there is none.
                val error = errorResponse
                return Result.failure(Exception(error?.message ?: ""))
            }
        }

    //********************************** TASK - updateFavoritesOrder ****************************************************
    suspend fun updateFavoritesOrder(appliance: Appliance, favorites: List<Favorite>): Result<Unit> =
        ifNoToken(authProvider, "updateFavoritesOrder") { accessToken ->
            getApplianceModel(appliance.modelId).toReorderItems(favorites).let {
                // The mapper turns the favorites into reorder items. The cached list keeps its old
                // order even when the call succeeds.
                api.updateFavoritesOrder(
                    accessToken,
                    appliance.id,
                    it
                )
            }.apply {
                if (success) {
                    return Result.success(Unit)
                }
                val error = errorResponse
                return Result.failure(Exception(error?.message ?: ""))
            }
        }

    //********************************** TASK - updateFavorite **********************************************************
    suspend fun updateFavorite(appliance: Appliance, favoriteId: FavoriteId, favoriteName: String): Result<Favorite> =
        ifNoToken(authProvider, "updateFavorite") { accessToken ->
            api.updateFavorite(
                accessToken,
                appliance.id,
                favoriteId,
                FavoriteName(favoriteName)
            ).apply {
                // A successful response with null data falls through to the fixed failure below.
                if (success) {
                    data?.let {
                        return Result.success(getApplianceModel(appliance.modelId).resolveFavoriteRequest(it, appliance.id))
                    }
                }
            }
            // Reached when the call failed or returned no data. The cache is not updated with the
            // new name in either outcome.
            return Result.failure(Exception("updateFavorite failed for ${appliance.id}"))
        }

    //********************************** TASK - deleteFavorite **********************************************************
    suspend fun deleteFavorite(applianceId: ApplianceId, favoriteId: FavoriteId): Result<Unit> =
        ifNoToken(authProvider, "deleteFavorite") { accessToken ->
            api.deleteFavorite(
                accessToken,
                applianceId,
                favoriteId
            ).apply {
                if (success) {
                    if (cacheHolder.isApplianceAvailable(applianceId)) {
                        // Filtering removes every cached entry with this favoriteId. If none
                        // matches, the same list is stored again unchanged.
                        cacheHolder.getCachedFavorites(applianceId).filter {
                            it.favoriteId != favoriteId
                        }.apply {
                            cacheHolder.cacheFavorites(applianceId, this)
                        }
                    }
                    // Success is reported even when the appliance is unsupported and the cache was
                    // left untouched.
                    return Result.success(Unit)
                }
                val error = errorResponse
                // The error message comes from the server's error response, or is an empty string
                // if there is none.
                return Result.failure(Exception(error?.message ?: ""))
            }
        }
}
