/*
 * Deletes a favorite remotely and reports only the outcome: the shared EmptyResult.INSTANCE on
 * success, a FailureResult otherwise.
 */
package favorites

import app.favorites2.FavoritesRemoteRepository

class RemoveFavorite(private val repository: FavoritesRemoteRepository) {

    suspend fun removeFavorite(favoriteId: String, applianceId: String): CompletionResult {
        return repository.deleteFavorite(favoriteId, applianceId).let {
            if (it.isSuccess) EmptyResult.INSTANCE else FailureResult(Exception("unable to delete favorite"))
        }
    }
}
