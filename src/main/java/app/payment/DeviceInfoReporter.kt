/*
 * Builds a Device record from the OS version and the Build manufacturer and model. It sends that
 * record with the caller's payload to the attestation verifier and returns whether verification
 * succeeded.
 */
package app.payment

import android.os.Build
import app.connectivity2.DeviceInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.recipe.AttestPayload
import app.recipe.AttestVerifier
import app.recipe.Device
import kotlin.coroutines.CoroutineContext

class DeviceInfoReporter(
    val client: AttestVerifier,
    val sdkInfoProvider: DeviceInfoProvider
) : CoroutineScope {
    val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    suspend fun sendDeviceInfo(gmsPayload: String): Boolean {
        // A null Build manufacturer or model becomes an empty string, so Device always gets
        // non-null text.
        val device = Device(
            osVersion = DeviceInfoProvider.osVersion(),
            manufacturer = Build.MANUFACTURER ?: "",
            model = Build.MODEL ?: ""
        )

        return client.verify(AttestPayload(android = gmsPayload, deviceInfo = device)).success
    }
}
