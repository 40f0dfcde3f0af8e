package dispatch

import app.ocp.OcpNiuEventType
import app.niu.OcpResponse

/** How the provisioning call that gave this answer went (SUCCESS or ERROR). */
internal fun OcpResponse.summary(): OcpNiuEventType = status
