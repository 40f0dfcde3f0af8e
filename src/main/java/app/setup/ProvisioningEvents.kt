package app.setup

import app.setup2.SetupEvent
import app.setup2.WifiCheckResult

/*
 * The events of the provisioning coordinator (app.provisioning5.ProvisioningCoordinator): what
 * happened to a provisioning run and to the Wi-Fi details scanned for it.
 */

/** Provisioning is being tried again. */
object ProvisioningRetried : SetupEvent()

/** Provisioning was stopped. */
object ProvisioningStopped : SetupEvent()

/** Provisioning was given up. */
object ProvisioningAborted : SetupEvent()

/** The user dismissed the request to allow a firmware update. */
object OtaPermissionDismissed : SetupEvent()

/** The setup is to start over from a clean state. */
object ResetRequested : SetupEvent()

/** The appliance's Wi-Fi mode has been applied. */
object WifiModeHandled : SetupEvent()

/** A router's Wi-Fi details were scanned and the appliance sees that network. */
data class RouterCredentialsScanned(val ssid: String, val password: String) : SetupEvent()

/** The check of the scanned Wi-Fi details gave a new result. */
data class WifiCheckResultUpdated(val result: WifiCheckResult) : SetupEvent()
