package app.connectivity

import app.wellbeing.reducer.Action2

/**
 * An event about an appliance of the setup's kept lists (the provisioning's updatable appliances)
 * that app.connect.OtaEventHandler handles: an aborted setup ([ConnectivityApi]), the check of an
 * appliance in the error state ([CommandSource]), a further registration attempt
 * (app.appliance29.IncreaseUnregisteredApplianceCounter), a chosen group ([ProvisioningGroupSelected]).
 * Written at the name its importer gives.
 */
interface ButtonVariant : Action2
