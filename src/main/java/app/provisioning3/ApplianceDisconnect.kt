package app.provisioning3

/**
 * Store action: the app lost its connection to the appliance cloud (the reducer sets
 * disconnected; a finished country load clears it). Emitted when a guest session ends and when
 * the connectivity check finds the cloud unreachable.
 */
object ApplianceDisconnect : ServiceEvent()
