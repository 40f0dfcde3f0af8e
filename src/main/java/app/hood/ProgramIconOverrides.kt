/*
 * Replaces the icons of two programs and leaves every other name to the inherited mapping.
 */
package app.hood

import appliance.oven.OvenProgram

class ProgramIconOverrides(
    kind: Int
) : BaseProgramIconMapper(kind) {

    override fun iconForProgram(programName: String): String {
        // Exact, case-sensitive name matches; anything else reaches super unchanged.
        return when {
            programName == OvenProgram.DIRECT_STEAM_REGENERATE.name ->
                "iconRefresh"
            programName == OvenProgram.FROZEN_FOOD.name ->
                "iconGrillFanAndBottomOven"
            else ->
                super.iconForProgram(programName)
        }
    }
}
