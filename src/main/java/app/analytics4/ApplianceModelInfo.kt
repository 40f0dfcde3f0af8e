package app.analytics4

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType

/**
 * What the analytics report of an appliance's model: its model name ([name], as APPLIANCE_MODEL)
 * and its type ([model], whose code is APPLIANCE_CODE), as ApplianceTracking reports them.
 */
internal class ApplianceModelInfo(val name: String, val model: ApplianceType) {
    companion object {
        /** The model info of an appliance the analytics cannot place. */
        val Unsupported = ApplianceModelInfo("", ApplianceType.Unsupported)
    }
}

/** The model info the analytics read from an appliance: its product info's model and its type. */
internal val Appliance.modelInfo: ApplianceModelInfo
    get() = ApplianceModelInfo(calneTec?.model.orEmpty(), type)
