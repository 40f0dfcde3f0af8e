package favorites

import app.appliance.model.Appliance
import app.favorite.Favorite
import app.favorites2.FavoritesRemoteRepository
import app.flow2.HandlerProvider
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.RenameShortcutUseCase

class DeleteFavorite(
    private val repository: FavoritesRemoteRepository,
    private val renameShortcutUseCase: RenameShortcutUseCase,
    private val favoriteMapper: HandlerProvider
) {
    /** Deletes the favorite [favoriteId] of the appliance [applianceId] on the repository. */
    suspend fun deleteFavorite(
        appliance: Appliance,
        favoriteId: String,
        applianceId: String
    ): ResultBaseB = repository.deleteFavorite(applianceId, favoriteId).getOrNull()
        ?.let { Favorite(favoriteId = favoriteId, applianceId = applianceId) }
        ?.let {
            // The shortcut is renamed only after the delete succeeds. Appliances without shortcut
            // support skip it but still report success.
            if (favoriteMapper.select(appliance).supportsShortcuts(appliance))
                renameShortcutUseCase.execute(it)
            FavoriteSuccess(it)
        }
        ?: FailureResultB(Exception("unable to delete favorite"))
}
