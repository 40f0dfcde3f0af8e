package app.internal

import app.api.TextKey
import app.program.ProgramId

/** The icon name, title and description keys of an appliance's programs. */
interface DishwasherRepository {
    fun getProgramIcon(programId: ProgramId): String

    fun getProgramTitle(programId: ProgramId): TextKey?

    fun getProgramDescription(programId: ProgramId): TextKey?
}
