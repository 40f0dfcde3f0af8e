package connectivity

import app.appliance.model.ConnectionState
import app.appliance13.ApplianceModel

/** How a care appliance is reached at the moment: online, offline, or not known yet. */
enum class ApplianceConnectionState {
    Online,
    Offline,
    Unknown;
}

/**
 * The connection state of this appliance: [ApplianceConnectionState.Unknown] while the cloud has
 * reported none yet, else online or offline as the appliance says.
 */
fun ApplianceModel.connectionState(): ApplianceConnectionState = when {
    getSchedule() == null || getSchedule() == ConnectionState.NotSet -> ApplianceConnectionState.Unknown
    isOnline() -> ApplianceConnectionState.Online
    else -> ApplianceConnectionState.Offline
}
