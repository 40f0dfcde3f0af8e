package filters

import app.appliance.model.CalneTec

/**
 * Which fridge models keep produce (offer the produce keeper filter), by product code.
 * The list of codes is a placeholder: no file of the project gives them, so it holds none yet.
 */
object ProduceKeeperSupport {
    private val supportedProductCodes: Set<String> = emptySet()

    /** Whether the model [modelInfo] describes keeps produce; false while the model is unknown. */
    fun isSupported(modelInfo: CalneTec?): Boolean =
        modelInfo?.productCode?.let { it in supportedProductCodes } ?: false
}
