package device

import app.oven.entity.Program
import app.support.ValueSupplier
import kotlinx.coroutines.flow.Flow

/** Looks up the details of an appliance's programs by name. */
interface DeviceInfo {
    /** The details of the program [programName] of appliance [applianceId], as they load; null while unknown. */
    fun observeProgram(applianceId: String, programName: String): Flow<ValueSupplier<Program>?>
}
