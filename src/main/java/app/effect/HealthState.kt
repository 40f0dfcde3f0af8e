package app.effect

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.internal.DishwasherRepository
import app.program.ProgramId

/**
 * The programs of the appliance [applianceId] of [applianceType] as the cloud names them: each
 * program's icon, title and description are found by the program's name.
 */
open class HealthState(val applianceType: ApplianceType, val applianceId: String) : DishwasherRepository {
    override fun getProgramIcon(programId: ProgramId): String = "icon" + programId.name

    override fun getProgramTitle(programId: ProgramId): TextKey? = Keys.keyOf(programId.name)

    override fun getProgramDescription(programId: ProgramId): TextKey? = Keys.keyOf(programId.name + "_Description")
}
