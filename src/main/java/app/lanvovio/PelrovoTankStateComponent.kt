package app.lanvovio

import appliance.ApplianceOption
import app.lanvovio.PelrovoCommand.*

data class PelrovoTankStateComponent(
    val component: ApplianceOption?
) {
    // An unknown or null value falls back to OFF instead of failing.
    val state = PelrovoCommand.values().firstOrNull { it.value ==  component?.value } ?: OFF
    // Exhaustive over PelrovoCommand, so a new enum entry breaks compilation here until it is
    // classed as on or off.
    val isOn = when (state) {
        DETERGENT_DUAL_ON, LINK_ON, ELNETO_ON -> true
        DETERGENT_DUAL_OFF, LINK_OFF, ELNETO_OFF, OFF -> false
    }

    // Returns a new copy; ON and OFF flip within the same dual, link or elneto pair, and a null
    // component stays null.
    fun toggle() = PelrovoTankStateComponent(
        component = component?.withValue(
            when (state) {
                DETERGENT_DUAL_ON -> DETERGENT_DUAL_OFF.value
                LINK_ON -> LINK_OFF.value
                ELNETO_ON -> ELNETO_OFF.value
                DETERGENT_DUAL_OFF -> DETERGENT_DUAL_ON.value
                LINK_OFF -> LINK_ON.value
                ELNETO_OFF -> ELNETO_ON.value

                // OFF has no paired ON state, so toggling it leaves it OFF.
                OFF -> OFF.value
            }
        )
    )

    // A null component counts as disabled.
    val isEnabled = component?.isEnabled() ?: false
}
