/*
 * Setup-listener action carrying appliance id, NIU call type, and optional request id and details.
 */
package app.appliance29

import app.ocp.CallType
import app.setup2.SetupListener

data class TimeOutElapsedForNiuCall(val applianceIdentifier: String, val niuCallType: CallType, val requestId: Int? = null, val requestDetails: String? = null) :
    Action(), SetupListener
