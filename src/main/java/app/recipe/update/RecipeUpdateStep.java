/*
 * Adds no members; any implementer takes on only CoroutineMarker's contract.
 */
package app.recipe.update;

import coroutine.CoroutineMarker;

public interface RecipeUpdateStep
extends CoroutineMarker {
}
