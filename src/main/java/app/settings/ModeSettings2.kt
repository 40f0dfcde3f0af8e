package app.settings

import acs.AcsType
import app.dalvolia.model.SwingState
import wellbeing.WellbeingCapabilities

/**
 * The air-direction settings of an air conditioner (the shape the climate state
 * builder makes): its project, its capabilities, and the states of its vertical and horizontal
 * swing and of its diffuse air, each null when the mode offers none.
 */
data class ModeSettings2(
    val acProject: AcsType,
    val capabilities: WellbeingCapabilities,
    val vertical: SwingState?,
    val horizontal: SwingState?,
    val diffuse: SwingState?,
)
