package app.dispatch5

import app.cloud.model.LocalOtaAppliance
import app.connection.WifiSetupStateProvider
import app.model4.PersistentProvisioningAppliances
import app.screens2.DeltaApplianceDetails
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep

/*
 * Reads of the setup state in the names that the product setup handlers of this package
 * (IdentifierLookupCoroutine, SyncRequestCoroutine) give them.
 */

/** The identifier of a delta appliance being set up: its appliance id. */
val DeltaApplianceDetails.identifier: String get() = applianceId

/** The appliances whose firmware is being updated locally (the setup's local OTA records). */
val PersistentProvisioningAppliances.localAppliances: List<LocalOtaAppliance> get() = localOTAAppliances

/** The setup step that [this] screen stands for. */
fun ApplianceSetupScreen.step(): SetupStep = stateIdentifier()

/** The setup's step while no alert shows (ProductSetupReducer's ReadyAction puts it back). */
val WifiSetupStateProvider.noAlertState: ApplianceSetupScreen get() = getNoAlertState()
