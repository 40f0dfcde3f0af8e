/*
 * Acts as a delegate that, on teardown, sends the shared store two actions in order: a removal
 * action, then a primary-button progress state of true.
 */
package app.store2

import actions3.RemovalAction
import device.DeviceOptions
import app.household.ui.PrimaryButtonProgressState
import state.ApplianceStateChange
import app.viewmodel2.FlowViewModel

class StoreResetHandler(
    override val store: FlowViewModel,
    val options: DeviceOptions
) : ApplianceStateChange(store) {

    override fun onDestroy() {
        store.onAction(RemovalAction)
        store.onAction(PrimaryButtonProgressState(true))
    }
}
