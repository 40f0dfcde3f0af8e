/*
 * Declares the actions of the network setup as Action2 values. The data classes carry the
 * identifier, appliance id, flag or value that their screen needs. The data objects carry nothing:
 * each is a single instance.
 */
package provisioning

import app.wellbeing.reducer.Action2

/** The network setup's actions, each naming what its screen shows. */
data class ApplyEvent(val identifier: String) : Action2
data class ConnectingStepEvent(val applianceId: String) : Action2
/**
 * Because error is typed Any?, any value can be wrapped, null included. Equality of two results
 * follows the wrapped value's equals.
 */
data class ErrorInfoResult(val error: Any?) : Action2
/** The appliance connected and reported its result. */
data object ErrorResultAction : Action2
data class FindApplianceById(val applianceId: String) : Action2
data class RetryConnectAction(val ecpMobileDataEnabled: Boolean) : Action2
data class SelectAppliance(val identifier: String) : Action2
data class SelectWaterTray(val identifier: String) : Action2
data class SetDeviceState(val deviceState: Any?) : Action2
data object SetNetworkEvent : Action2
data class SetupEffectRetry(val applianceId: String) : Action2
data class SetupEventSimple(val payload: Any?) : Action2
data class UpdateMobileDataStatusAction(val dryness: Int) : Action2
