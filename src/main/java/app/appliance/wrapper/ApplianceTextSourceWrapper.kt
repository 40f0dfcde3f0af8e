package app.appliance.wrapper

import app.api.TextKey
import app.appliance.text.ApplianceTextSource
import app.program.ProgramId

/**
 * The program texts of an appliance whose id needs its own handling
 * (appliance.clean.ApplianceIdUtils.needsWrapper): the texts of the [source] it wraps.
 */
class ApplianceTextSourceWrapper(
    private val source: ApplianceTextSource,
) : ApplianceTextSource(source.type, source.applianceId) {
    override fun textFor(programId: ProgramId): TextKey? = source.textFor(programId)
}
