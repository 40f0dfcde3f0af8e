package app.programs.wrapper

import app.api.TextKey
import app.programs.ProgramCatalog
import app.programs.ProgramId

/** The program catalog of an appliance whose id is wrapped: it names programs as [catalog] does. */
class ProgramCatalogWrapper(private val catalog: ProgramCatalog) : ProgramCatalog {
    override fun programName(programId: ProgramId): TextKey = catalog.programName(programId)
}
