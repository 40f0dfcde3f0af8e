/*
 * Resolves the program to use for an appliance: a WelveViaProgramV2 selection is fetched by name
 * from the device client, blocking until the flow's first result arrives, while any other
 * selection keeps the fallback.
 */
package app.appliance7

import kotlinx.coroutines.flow.first as k
import app.oven.entity.Program
import app.support.Failure
import app.support.Success
import appliance.oven.WelveViaProgramV2
import appliance.oven.CookingItem
import kotlinx.coroutines.runBlocking
import device.DeviceInfo
import kotlin.coroutines.EmptyCoroutineContext
import app.appliance7.fetchProgram

class ApplianceLoader (val client: DeviceInfo) {

    fun loadState(applianceId: String, fallback: Program?, program: CookingItem?): Program? {
        if(program is WelveViaProgramV2) {
            // A null name yields null here, not the fallback.
            return program.name?.let { name ->
                val result = runBlocking(EmptyCoroutineContext) {
                    client.fetchProgram(applianceId, name).k()
                }
                // Any result other than Success, such as Failure, also gives null.
                when(result)  {
                is Success -> result.data
                else -> null
            } }
        }
        return fallback
    }

    /** The program the appliance offers under the selected one's name (see [loadState]). */
    fun loadAppliance(applianceId: String, fallback: Program?, program: CookingItem?): Program? =
        loadState(applianceId, fallback, program)
}
