package app.dispatch9

import app.automation.ControlEvent

/** The analytics properties of routine actions. */
object MenuOptionKindD {
    /**
     * The properties of the routine action [action]: its kind and the appliance it is for (null
     * for a reminder). [mask] is the default-argument mask of the compiled callers; nothing here
     * has a default, so it is not read.
     */
    fun trackingProperties(action: ControlEvent, @Suppress("UNUSED_PARAMETER") mask: Int): Map<String, Any?> =
        mapOf(
            "type" to action.type.name,
            "applianceId" to action.properties.applianceId,
        )
}
