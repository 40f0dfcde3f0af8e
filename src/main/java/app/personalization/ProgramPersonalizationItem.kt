package app.personalization

import program.ProgramId

/**
 * One program of the appliance's shortcut program list, with whether the user shows it
 * ([shown]) or hides it.
 */
data class ProgramPersonalizationItem(
    val programId: ProgramId,
    val shown: Boolean,
)
