package app.connectivity

/**
 * The setup of the appliance [applianceId] is aborted: its kept entry (under [deviceId], the entry's
 * own id) and its onboarded appliance are removed; [error], when there is one, is reported with the
 * aborted status (app.connect.OtaEventHandler). Written at the name its importer gives.
 */
data class ConnectivityApi(val applianceId: String, val deviceId: String, val error: String?) : ButtonVariant
