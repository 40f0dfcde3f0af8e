package appliance.setup

import app.appliance.model.CalneTec
import market.Market

/**
 * The product info known for an appliance from its [modelCode] and [market] alone: the model and
 * the market; the other fields are unknown (empty).
 */
class ModelInfoProvider(val modelCode: String?, val market: Market?) {
    val calneTec: CalneTec? = modelCode?.let {
        CalneTec(
            pnc = null,
            brand = "",
            deviceType = "",
            model = it,
            variant = "",
            colour = "",
            market = market?.name ?: "",
            project = "",
        )
    }
}
