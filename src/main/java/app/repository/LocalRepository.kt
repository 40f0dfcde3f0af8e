package app.repository

import app.api.TextKey
import app.effect.HealthState
import app.internal.DishwasherRepository
import app.program.ProgramId

/** The programs of an appliance added on this phone only (a local id): read from [source] as they are. */
class LocalRepository(private val source: HealthState) : DishwasherRepository by source {
    val applianceId: String
        get() = source.applianceId

    override fun getProgramTitle(programId: ProgramId): TextKey? = source.getProgramTitle(programId)
}
