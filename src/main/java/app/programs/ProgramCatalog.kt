package app.programs

import app.api.TextKey

/** The programs of one appliance, by which their names are looked up. */
interface ProgramCatalog {
    /** The label key of the program [programId]. */
    fun programName(programId: ProgramId): TextKey
}
