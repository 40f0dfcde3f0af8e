package app.bluetooth

import app.provisioning3.ProvisioningRepository
import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The middleware work of one Bluetooth [action] (app.setup2.SetupActionProcessor's
 * BluetoothAction branch) over the setup [state], with a [repository] in its Bluetooth role, as the
 * flow block the store collects. The tree gives bluetooth.BluetoothAction no kinds, and the
 * repository's Bluetooth role reads another setup state (app.provisioning.ProvisioningState), so
 * nothing follows here.
 */
class BluetoothActionCollector(
    val action: Action2,
    val state: ApplianceState,
    val channel: MutableSharedFlow<Any?>,
    val repository: ProvisioningRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
