package app.programs.catalog

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.programs.ProgramCatalog
import app.programs.ProgramId

/**
 * The programs of the appliance [pnc] of the type [applianceType]. A program's label key is its
 * wire value (no file gives the program name table).
 */
class ApplianceProgramCatalog(
    val applianceType: ApplianceType,
    val pnc: String,
) : ProgramCatalog {
    override fun programName(programId: ProgramId): TextKey = Keys.keyOf(programId.value)
}
