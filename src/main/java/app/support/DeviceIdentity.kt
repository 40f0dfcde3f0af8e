package app.support

import app.device.DeviceSession

/** Who the session's appliance is: its id, null until it has sent its details. */
fun deviceIdentity(session: DeviceSession): String? = session.state.details.info?.id
