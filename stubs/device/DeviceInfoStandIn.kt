// Stand-in, not app code: the cloud's lookup of an appliance's program details by name
// (device.DeviceInfo; the app's wiring builds it over the assisted cooking client), which is not
// rebuilt here. No request reaches the cloud: each lookup answers one failure that says so, and the
// callers keep the program they already have.
package device

import app.oven.entity.Program
import app.support.Failure
import app.support.OneError
import app.support.ValueSupplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The program lookup in a run without the cloud. */
object DeviceInfoStandIn : DeviceInfo {
    override fun observeProgram(applianceId: String, programName: String): Flow<ValueSupplier<Program>?> =
        flowOf(Failure(OneError("observeProgram", "observeProgram failed for $programName of $applianceId: the appliance cloud is not available")))
}
