package app.appliance.config

import app.api.TextKey
import app.programs.ProgramId

/** The texts of an appliance's programs: title, description and icon name of each. */
interface ApplianceTextResources {
    fun title(programId: ProgramId): TextKey?

    fun description(programId: ProgramId): TextKey?

    fun icon(programId: ProgramId): String
}
