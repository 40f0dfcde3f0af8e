package connected

import app.appliance.model.Appliance

/** An appliance of the user's, as the remote view reports it: its product info, model by model name. */
class ConnectedAppliance(val appliance: Appliance) {
    fun info(): ConnectedApplianceInfo? = appliance.calneTec?.let { ConnectedApplianceInfo(it.modelName) }

    fun id(): String = appliance.id
}

/** The product info of a connected appliance. */
class ConnectedApplianceInfo(private val modelName: String?) {
    fun model(): ConnectedApplianceModel? = modelName?.let { ConnectedApplianceModel(it) }
}

/** The model of a connected appliance. */
class ConnectedApplianceModel(private val name: String) {
    fun name(): String = name
}
