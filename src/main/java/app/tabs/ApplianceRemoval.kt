package app.tabs

import app.wellbeing.reducer.Action2

/**
 * The robot option toggle that app/ui/cleaning/OptionToggleHandler.java dispatches for its last
 * kind: the appliance [applianceId] and the switch's new value [enabled]. Its caller builds it in
 * the compiled form of a constructor with defaults (fifteen values and the mask of those left
 * out); it sets only the first and the fourteenth, so those are the values it keeps. No handler in
 * the tree takes it.
 */
class ApplianceRemoval(val applianceId: String, val enabled: Boolean?) : Action2 {
    @Suppress("UNUSED_PARAMETER")
    constructor(
        applianceId: String,
        value1: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?, value6: Any?,
        value7: Any?, value8: Any?, value9: Any?, value10: Any?, value11: Any?, value12: Any?,
        enabled: Boolean?,
        value14: Any?,
        defaultsMask: Int,
    ) : this(applianceId, enabled)

    override fun equals(other: Any?): Boolean =
        other is ApplianceRemoval && other.applianceId == applianceId && other.enabled == enabled

    override fun hashCode(): Int = 31 * applianceId.hashCode() + enabled.hashCode()

    override fun toString(): String = "ApplianceRemoval(applianceId=$applianceId, enabled=$enabled)"
}
