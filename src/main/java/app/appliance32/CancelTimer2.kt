/*
 * Command value pairing an appliance id with a ConstantProgress object for cancelling a timer.
 */
package app.appliance32

import progress.ConstantProgress

data class CancelTimer(
    override val applianceId: String,
    val progress: ConstantProgress
) : ApplianceIdCommand()
