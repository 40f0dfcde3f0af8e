/*
 * Sends one PingAppliance per appliance whose connection state is Connected; a null appliance list
 * returns without dispatching anything.
 */
package app.appliance32

import app.appliance.model.ConnectionState

class ConnectedDeviceNotifier : UseCase<PingConnectedDevices>() {

    override suspend fun invoke(action: PingConnectedDevices, dispatch: DispatchBlock) {
        val applianceList =
            action.appliances?.filter {
                it.connectionState == ConnectionState.Connected
            } ?: return
        applianceList.forEach {
            dispatch(PingAppliance(it))
        }
    }
}
