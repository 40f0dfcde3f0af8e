package app.appliance.model

/**
 * What an appliance is, as the analytics read it ([Appliance.definition]): its [ApplianceType]
 * and the model name of its product info (null while that info is unknown).
 */
class ApplianceDefinition(private val type: ApplianceType, private val modelName: String?) {
    fun type(): ApplianceType = type

    fun modelName(): String? = modelName
}

/** The code of the appliance type (as [ApplianceType.code]), for readers that call it. */
fun ApplianceType.code(): String = code
