package oven.programs

import oven.model.OvenProgramKind
import oven.model.OvenProgramsResult

/** Builds the oven control's program list. */
object ProgramListMapper {
    /** The programs of the oven [applianceId] that [isEnabled] allows, in their order. */
    @JvmStatic
    fun map(
        applianceId: String,
        programs: List<OvenProgramKind>,
        isEnabled: (OvenProgramKind) -> Boolean,
        result: OvenProgramsResult,
    ): List<OvenProgramKind> = programs.filter(isEnabled)
}
