package app.common

import app.device.DeviceSession

/**
 * Whether the close call to the session's appliance waits for the long timeout (30 s) rather than
 * the default (10 s). No file says which appliances need it; as the setup's
 * app.appliance.state.needsLongTimeout, none does (placeholder).
 */
@Suppress("UNUSED_PARAMETER")
fun usesLongTimeout(session: DeviceSession): Boolean = false
