package app.appliance7

import app.oven.entity.Program
import app.support.ValueSupplier
import device.DeviceInfo
import kotlinx.coroutines.flow.Flow

/** The details of the program [programName] of appliance [applianceId] ([DeviceInfo.observeProgram]). */
fun DeviceInfo.fetchProgram(applianceId: String, programName: String): Flow<ValueSupplier<Program>?> =
    observeProgram(applianceId, programName)
