package app.appliance.state

import app.appliance.ApplianceGeneration
import app.appliance.model.ApplianceType
import app.connectivity.ConnectionState
import app.setup2.ApplianceState

/*
 * The appliance being set up as the provisioning retry handler (app.appliance4) reads it: the link
 * to its network interface and who it is, read from the provisioning state.
 */

/** The appliance being set up: the [link] to it and the provisioning state it is read from. */
class SetupDevice(private val state: ApplianceState) {
    /** The link to the appliance's network interface. */
    val link: SetupDeviceLink
        get() = SetupDeviceLink(
            SetupLinkedAppliance(
                connectionState = if (state.networkState.isConnected) ConnectionState.CONNECTED else null,
                deviceId = state.appliances.current.appliance?.info?.identifier(),
                module = state.networkState.generation,
            ),
        )

    /** Who the appliance is; null until the setup knows its id. */
    internal fun identity(): SetupApplianceIdentity? {
        val applianceId = state.applianceState.applianceId.ifEmpty { state.screenFlow.applianceId }
        if (applianceId.isEmpty()) return null
        return SetupApplianceIdentity(
            applianceId,
            state.networkState.model?.name ?: "",
            state.flags.selection?.applianceType ?: ApplianceType.Unsupported,
        )
    }
}

/** The link to the network interface of the appliance being set up ([appliance]: none before it is found). */
class SetupDeviceLink(val appliance: SetupLinkedAppliance?)

/**
 * The appliance at the end of the link: whether it is connected ([connectionState], null while it
 * is not), the id of its network interface ([deviceId]) and the generation of that interface ([module]).
 */
class SetupLinkedAppliance(
    val connectionState: ConnectionState?,
    val deviceId: String?,
    val module: ApplianceGeneration?,
)

/** Who the appliance being set up is: its id, model name and type. */
class SetupApplianceIdentity(
    private val applianceId: String,
    val model: String,
    val type: ApplianceType,
) {
    fun applianceId(): String = applianceId
}

/** The appliance being set up. */
val ApplianceState.device: SetupDevice
    get() = SetupDevice(this)

/** Who the appliance being set up is; null until the setup knows its id. */
fun SetupDevice.applianceIdentity(): SetupApplianceIdentity? = identity()

/**
 * Whether the close call to the appliance waits for the long timeout (30 s) rather than the
 * default (10 s). No file says which setups need it; the retry handler's other close calls wait
 * the default, so none does (placeholder).
 */
fun ApplianceState.needsLongTimeout(): Boolean = false
