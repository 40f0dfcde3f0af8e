package app.ui.action

import app.hood.status.HoodStatus
import hood.entity.HoodProgram

/** Opens the hood's speed selection for [hood]: its [speeds] and the [programs] to choose from. */
data class HoodClickAction(val hood: HoodStatus, val speeds: List<*>, val programs: List<HoodProgram>)
