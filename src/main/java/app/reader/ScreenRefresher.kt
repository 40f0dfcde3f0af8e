/*
 * Reloads the favorites through the view model's loadFavoritesSafely method.
 */
package app.reader

public class ScreenRefresher(
  private val viewModel: FavoriteEditViewModel,
) {
  public suspend fun run() {
    viewModel.loadFavoritesSafely()
  }
}
