package app.appliance29

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ScreenContent
import app.provisioning.model.BleAppliance
import app.reducer2.CachedAppliances
import app.reducer2.ProvisioningSpecType
import app.wellbeing.reducer.Action2

/**
 * The store actions on the appliances that the provisioning keeps (app.reducer2's reduce): the
 * list of removed ids ([UpdateAppliances]), the stored appliances themselves ([ItemAction]) and a
 * restore of the whole kept state ([RestorePersistentAppliances]).
 */
sealed interface ProvisioningAction : Action2

/** The actions on the list of removed appliance ids. */
sealed class UpdateAppliances : ProvisioningAction

/** Adds [argument] (an appliance id) to the list of removed appliance ids. */
data class RemoveAppliance(val argument: String) : UpdateAppliances()

/** Empties the list of removed appliance ids. */
data object ClearAppliances : UpdateAppliances()

/** Removes the stored appliance with [applianceId]. */
data class RemoveByAppliance(val applianceId: String) : ItemAction()

/** A new loading [status] for the stored appliance with [applianceId]. */
data class ApplianceEvent(val applianceId: String, val status: Boolean) : ItemAction()

/** Marks the stored connection-error appliance whose product number code is [pnc] as registered. */
data class RemoveUnregistered(val pnc: String) : ItemAction()

/** Replaces the whole kept state with [appliances] (read back from storage). */
data class RestorePersistentAppliances(val appliances: CachedAppliances) : ProvisioningAction

/** The actions that start a connection to an appliance. */
abstract class ApplianceAction : Action2

/** Starts the setup of the appliance [applianceId] over Bluetooth, through the device [deviceId]. */
data class ConnectBleAppliance(
    val applianceId: String,
    val deviceId: String,
    val productNumber: String,
    val deviceInfo: Any?,
    val bleDevice: BleAppliance?,
    val setupVariant: String?,
    val settings: List<ScreenContent>?,
) : ApplianceAction()

/** Reloads the settings of the appliance [applianceId]. */
data class RefreshAppliance(val applianceId: String) : ApplianceAction()

/** Starts the connection to the appliance [applianceId] in the flow of [flowType]. */
data class ConnectAppliance(
    val applianceId: String,
    val flowType: ApplianceCategory,
    val provisioningSpecType: ProvisioningSpecType,
    val productNumber: String,
    val deviceInfo: Any?,
    val settings: List<ScreenContent>?,
) : ApplianceAction()

/** Marks the message dialog of the setup as handled. */
data object ResetFlow : Action2

/** Clears the device of the setup (its flow type, unless a BLE connection is in progress). */
data object ClearDevice : Action2

/** Starts a sign-in: a first try ([isRetry] false) or a retry. */
data class ToggleSignIn(val isRetry: Boolean) : Action2

/** Puts the default payload (nothing kept, no current appliance) in place. */
data object ApplyCookingDefaults : Action2

/** Empties the slot of the appliance being provisioned. */
data object AddCurrentAppliance : Action2
