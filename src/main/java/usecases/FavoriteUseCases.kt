package usecases

import app.favorite.Favorite
import app.appliance17.ControlCommand
import appliance.oven.CavityPosition
import model.CommandKey

/**
 * Starts a saved favorite on its appliance through the program's command path (the appliance command
 * client, PUT /sendCommands/{id}, as the oven's own start sends its program): the favorite's settings
 * (each setting's selection with its value; a number as a number) and, for an oven, the start command
 * of its cavity (executeCommand START).
 */
class ApplyFavorite(
    private val commands: app.appliance19.ApplianceCommandClient,
    private val auth: app.auth2.AuthRepository,
) {
    suspend fun applyFavorite(appliance: app.appliance.model.Appliance, favorite: Favorite): app.api.ApiResponseEmpty {
        val settings = favorite.applianceSettings.filterIsInstance<app.appliance.settings.SettingItem>()
            .map { ControlCommand(it.selection, it.value.toIntOrNull() ?: it.value) }
        val start = if (appliance.type.isOven()) {
            listOf(ControlCommand(CommandKey.EXECUTE_COMMAND.forCavity(CavityPosition.SINGLE), "START"))
        } else {
            emptyList()
        }
        return commands.sendCommands(auth.getAccessToken(), appliance.id, *(settings + start).toTypedArray())
    }
}

/** Renames a saved favorite (a type its callers only name). */
class RenameFavorite

/** Saves a new order of the favorites (a type its callers only name). */
class ReorderFavorites

/** The outcome of deleting a favorite: [error] is the failure, null when it was deleted. */
class DeleteResult(val error: Throwable? = null)

/** The outcome of loading an appliance's favorites. */
sealed class FavoritesLoadResult

/** The favorites were loaded: [favorites] in their saved order. */
class FavoritesLoaded(val favorites: List<Favorite>) : FavoritesLoadResult()

/** Loading the favorites failed with [error]. */
class FavoritesLoadFailed(val error: Throwable) : FavoritesLoadResult()
