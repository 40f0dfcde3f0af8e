package favorites

import app.appliance.model.Appliance
import app.favorites2.FavoritesRemoteRepository
import app.flow2.HandlerProvider
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.RenameShortcutUseCase

class DeleteFavorite(
    private val repository: FavoritesRemoteRepository,
    private val renameShortcutUseCase: RenameShortcutUseCase,
    private val favoriteMapper: HandlerProvider
) {
    /**
     * Despite the name, this updates the favorite on the repository and does not delete it.
     */
    suspend fun deleteFavorite(
        appliance: Appliance,
        favoriteId: String,
        applianceId: String
    ): ResultBaseB = repository.updateFavorite(appliance, favoriteId, applianceId).getOrNull()
        ?.let {
            // The shortcut is renamed only after the update succeeds. Appliances without shortcut
            // support skip it but still report success.
            if (favoriteMapper.select(appliance).supportsShortcuts(appliance))
                renameShortcutUseCase.execute(it)
            FavoriteSuccess(it)
        }
        ?: FailureResultB(Exception("unable to delete favorite"))
}
