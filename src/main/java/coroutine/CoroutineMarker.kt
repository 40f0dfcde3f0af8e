package coroutine

/**
 * Marker of the services whose work runs as suspending steps (see app.recipe.update.RecipeUpdateStep);
 * it declares no members of its own.
 */
interface CoroutineMarker
