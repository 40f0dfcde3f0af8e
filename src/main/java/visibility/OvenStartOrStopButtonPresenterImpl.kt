/*
 * Computes a button title once, from ButtonState: localized turn-on or turn-off text for START or
 * STOP, and an empty string for HIDDEN. Equality, hashing and the string form use only the title,
 * so presenters built with different resolvers but the same title compare equal.
 */
package visibility

import app.api.Keys
import app.appliance21.ButtonState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

class OvenStartOrStopButtonPresenterImpl(
  labelResolver: LabelResolver,
  buttonState: ButtonState
) {
  val title: String = when (buttonState) {
    ButtonState.START -> ResourceStrings.getString2(Keys.keyOf("TurnOn_Button"))
    ButtonState.STOP -> ResourceStrings.getString2(Keys.keyOf("TurnOff_Button"))
    ButtonState.HIDDEN -> ""
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OvenStartOrStopButtonPresenterImpl) return false
    return title == other.title
  }

  override fun hashCode(): Int = title.hashCode()

  override fun toString(): String = "OvenStartOrStopButtonPresenterImpl(title=$title)"
}
