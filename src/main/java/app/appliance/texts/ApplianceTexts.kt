package app.appliance.texts

import app.api.Keys
import app.api.TextKey
import app.appliance.config.ApplianceTextResources
import app.appliance.model.ApplianceType
import app.programs.ProgramId

/**
 * The program texts of the appliance [applianceId] of [type]: the keys named after the program
 * (as app.effect.HealthState gives them).
 */
open class ApplianceTexts(val type: ApplianceType, val applianceId: String) : ApplianceTextResources {
    override fun title(programId: ProgramId): TextKey? = Keys.keyOf(programId.name)

    override fun description(programId: ProgramId): TextKey? = Keys.keyOf(programId.name + "_Description")

    override fun icon(programId: ProgramId): String = "icon" + programId.name
}
