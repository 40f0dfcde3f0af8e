/*
 * Applies a state update carrying the default cavity name when one exists, then applies a second
 * update whether or not a name was found.
 */
package app.reader

import app.about.StateUpdate

public class MessageShower(
  private val viewModel: FavoriteEditViewModel,
) {
  public suspend fun run() {
    val brightness = viewModel
    brightness.getDefaultCavityName()?.let {
      brightness.updateState(StateUpdate(8, brightness, it))
    }
    brightness.updateState(MenuOptionKindD(brightness, 10))
  }
}
