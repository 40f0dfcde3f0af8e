package app.setup2

import app.appliance.model.ApplianceType
import app.appliance.model2.FlowType
import app.setup.SetupStep

/**
 * The flags of one setup run: its flow, how many times the connection was retried, whether it was
 * given up, whether an update waits, and the appliance type chosen.
 */
data class SetupFlags(
    val flowType: FlowType = FlowType.GENERAL,
    val retryCount: Int = 0,
    val isAborted: Boolean = false,
    val hasPendingUpdate: Boolean = false,
    val selection: SetupSelection? = null,
)

/** The appliance type chosen for the setup, where one was chosen. */
data class SetupSelection(val applianceType: ApplianceType?)

/** Where the appliance being set up stands: its id, whether a lost connection may be retried, and its stage. */
data class SetupProgress(
    val applianceId: String = "",
    val canRetry: Boolean = true,
    val setup: SetupStage = SetupStage(),
)

/** The stage of the setup: the step it is at and whether the phone and the appliance are on one network. */
open class SetupStage(
    val step: SetupStep? = null,
    val synced: Boolean = false,
) {
    fun current(): SetupStep? = step

    fun isSynced(): Boolean = synced
}
