package mapper

import acmodel.GalriRix
import acmodel.GalriRixMode
import acmodel.SwingDirection
import app.connectivity2.ResourceStrings
import app.api.Keys

/** Texts and icons of an air conditioner's fan swing setting. */
class FanSwingSelectionMapper {
    /** The text of the swing's current mode (the text key is the mode's name). */
    fun describe(galriRix: GalriRix): String = ResourceStrings.formatString(Keys.keyOf("GalriRix_" + galriRix.swingMode().name))

    /** The drawable name of [direction] (the names the multi-selection icons use beside it). */
    fun iconName(direction: SwingDirection, options: List<GalriRixMode>, settings: List<GalriRixMode>): String =
        when (direction) {
            SwingDirection.NO_SWING -> "ac_fan_swing_no_swing"
            SwingDirection.VERTICAL -> "ac_fan_swing_vertical"
            SwingDirection.DIFFUSE -> "ac_fan_swing_diffuse"
        }
}
