/*
 * Appliance command that pairs the appliance id with the status light value and its progress
 * mapper.
 */
package app.appliance32

import aircon.SessionModel2
import app.payments.ops.ProgramStateMapper

data class UpdateStatusLightCommand(override val applianceId: String, val statusLight: SessionModel2, val progress: ProgramStateMapper) : ApplianceIdCommand()
