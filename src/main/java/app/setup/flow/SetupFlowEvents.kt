package app.setup.flow

import app.setup2.SetupEvent

/*
 * The events of the setup's connection steps (app.data.sync.ConnectionStatusCheck): the
 * appliance's connection was lost or synced, the setup goes on, is skipped or is given up.
 */

/** The connection to the appliance broke off; [isFinal] tells whether it is given up. */
data class ConnectionLost(val isFinal: Boolean) : SetupEvent()

/** Reconnect to the appliance; [isRetry] marks a reconnect after a lost connection. */
data class StartReconnect(val isRetry: Boolean) : SetupEvent()

/** The setup was given up. */
object SetupAborted : SetupEvent()

/** The rest of the setup is skipped. */
object SkipSetup : SetupEvent()

/** The appliance and the phone are on the same network again. */
object NetworkSynced : SetupEvent()

/** Disconnect from the appliance being set up. */
object ApplianceDisconnect : SetupEvent()

/** The appliance networks found by a Wi-Fi scan: their names ([list]). */
data class NetworksScanned(val list: List<String>) : SetupEvent()
