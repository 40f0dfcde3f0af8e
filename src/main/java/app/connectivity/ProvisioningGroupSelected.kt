package app.connectivity

/**
 * The kept setup entry of the appliance [applianceId] was chosen again; its entry is refreshed
 * (app.connect.OtaEventHandler). Written at the name its importer gives.
 */
data class ProvisioningGroupSelected(val applianceId: String) : ButtonVariant
