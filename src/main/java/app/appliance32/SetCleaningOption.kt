/*
 * Data command pairing an appliance id with a CleaningRepetition.
 */
package app.appliance32

import cleaning.CleaningRepetition

data class SetCleaningOption(
    override val applianceId: String,
    val cleaningOption: CleaningRepetition
) : ApplianceIdCommand()
