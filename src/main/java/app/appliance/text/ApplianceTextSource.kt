package app.appliance.text

import app.api.TextKey
import app.appliance.model.ApplianceType
import app.program.ProgramId

/**
 * The text keys of the programs of one appliance ([type], [applianceId]). No file gives the
 * program texts: a program's key is its wire value.
 */
open class ApplianceTextSource(
    val type: ApplianceType,
    val applianceId: String,
) {
    /** The key of [programId]'s title; null for [ProgramId.NotSet]. */
    open fun textFor(programId: ProgramId): TextKey? =
        if (programId == ProgramId.NotSet) null else TextKey.keyOf(programId.value)
}
