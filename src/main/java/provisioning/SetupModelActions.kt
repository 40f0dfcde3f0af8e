package provisioning

import app.appliance23.ApplianceModel
import app.wellbeing.reducer.Action2

/** The user chose the appliance [model]. */
data class ModelSelected(val model: ApplianceModel) : Action2

/** The user asked for the appliance's firmware update over the local link. */
data object LocalOtaRequested : Action2
