/*
 * Pairs a reported purifier state with its connection state, fan mode and signal quality, plus
 * flags for telemetry, twin and connection-state changes.
 */
package wellbeing2

import app.appliance.model.ConnectionState
import app.home.product.SignalQuality
import wellbeing.FanMode

data class WellbeingPurifierA5A7ReportedWrapper(
    val data: WellbeingPurifierA5A7Reported,
    var connectionState: ConnectionState?,
    var workMode: FanMode?,
    var signalStrength: SignalQuality?,
    var telemetryChanged: Boolean,
    var twinChanged: Boolean,
    var connectionStateChanged: Boolean,
)
