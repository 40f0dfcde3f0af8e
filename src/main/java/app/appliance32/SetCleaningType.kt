/*
 * Data command pairing an appliance id with a CleaningType.
 */
package app.appliance32

import cleaning.CleaningType

data class SetCleaningType(
    override val applianceId: String,
    val cleaningType: CleaningType
) : ApplianceIdCommand()
