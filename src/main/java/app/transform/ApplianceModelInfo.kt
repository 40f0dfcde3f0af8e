package app.transform

import app.appliance.model.Appliance

/** What an appliance card tells of an appliance's model: the name it is shown by. */
data class ApplianceModelInfo(val displayName: String?)

/** The appliance's model as its card names it: the model name it reports. */
val Appliance.modelInfo: ApplianceModelInfo get() = ApplianceModelInfo(calneTec?.modelName)
