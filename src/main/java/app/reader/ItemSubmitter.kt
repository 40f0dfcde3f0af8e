/*
 * Submits the given favorite to the view model's selection helper, and does nothing else.
 */
package app.reader

import app.favorite.Favorite

public class ItemSubmitter(
  private val viewModel: FavoriteEditViewModel,
  private val item: Favorite,
) {
  public suspend fun run() {
    val brightness = viewModel
    brightness.selectionHelper.submit(item)
  }
}
