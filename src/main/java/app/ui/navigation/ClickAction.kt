package app.ui.navigation

import app.brightness.FanLevel
import app.hood.entity.FanProgram

/** Opens the hob's fan speed selection: the [selectedOption] speed among [speeds], with the hood's [programs]. */
data class ClickAction(val selectedOption: FanLevel, val speeds: List<*>, val programs: List<FanProgram>)
