/*
 * Maps an air-direction value to the name of the icon drawn for it. Fixed flap positions get
 * static louver icons and swing positions get swing icons. The zero or unset flap position, and
 * any other direction type, fall back to the same question icon.
 */
package app.galririx

import app.capabilities2.AirDirectionType
import app.capabilities2.FlapPosition
import app.capabilities2.SwingPosition

data class AirDirectionPresentable(val type: AirDirectionType) {
    fun getIconName(): String {
        return when (val directionType = type) {
            is FlapPosition -> {
                // This when has no else, so it must name every flap position, and a new position
                // needs an icon here.
                when (directionType) {
                    FlapPosition.ZERO, FlapPosition.NOT_SET -> {
                        "iconFaq"
                    }
                    FlapPosition.ONE -> "ac_louver_static_side_up"
                    FlapPosition.TWO -> "ac_louver_static_middle_right_up"
                    FlapPosition.THREE -> "ac_louver_static_middle_right_up_narrow"
                    FlapPosition.FOUR -> "ac_louver_static_middle_right_down_narrow"
                    FlapPosition.FIVE -> "ac_louver_static_middle_right_down"
                    FlapPosition.SIX -> "ac_louver_static_side_down"
                }
            }
            is SwingPosition -> {
                when (directionType) {
                    // SINGLE and WIDE share the wide swing icon, so the icon alone cannot tell
                    // them apart.
                    SwingPosition.SINGLE, SwingPosition.WIDE  -> "ac_louver_swing_wide_right"
                    SwingPosition.UP -> "ac_louver_swing_middle_right_up"
                    SwingPosition.MIDDLE -> "ac_louver_swing_narrow_right"
                    SwingPosition.DOWN -> "ac_louver_swing_middle_right_down"
                }
            }
            else -> "iconFaq"
        }
    }
}
