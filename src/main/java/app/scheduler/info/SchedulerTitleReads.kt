package app.scheduler.info

import app.api.TextKey
import app.internal.DishwasherRepository
import app.program.ProgramId

/** The title key of [programId] among these program texts. */
fun DishwasherRepository.toTextKey(programId: ProgramId): TextKey? = getProgramTitle(programId)
