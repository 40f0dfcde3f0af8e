package app.appliance32

import app.appliance.model.Appliance
import app.events.Event

/** What a use case of this package hands its resulting actions and events to (the store's dispatch). */
typealias DispatchBlock = suspend (Any) -> Unit

/**
 * One of this package's appliance use cases (ConnectedDeviceNotifier, DeviceModeSetter ...): it
 * carries out the action [A] it serves and hands what results to [DispatchBlock].
 */
abstract class UseCase<A> {
    abstract suspend fun invoke(action: A, dispatch: DispatchBlock)
}

/** Asks to ping every connected appliance of [appliances] (ConnectedDeviceNotifier serves it). */
data class PingConnectedDevices(val appliances: List<Appliance>?) : Event()
