package app.cooking.status

import app.api.Keys
import appliance.oven.OvenStatus
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.events.EventBus

class ServiceCodeText(
    private val resources: LabelResolver,
    eventBus: EventBus,
    private val oven: OvenStatus,
) {

    /**
     * serviceCode is computed twice; an empty code picks the text without a number.
     */
    fun buildServiceText(): String = when {
        EventBus.serviceCode(oven).isEmpty() -> ResourceStrings.getString(Keys.of("Error_ServiceNeeded_NoCode"))
        else -> resources.getFormattedString(
            Keys.of("Error_ServiceNeededCode_Body"),
            EventBus.serviceCode(oven)
        )
    }

    /** The status line of the oven while it reports an error (the service text above). */
    fun describe(): String = buildServiceText()
}
