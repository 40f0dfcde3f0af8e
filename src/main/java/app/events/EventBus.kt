package app.events

import appliance.oven.OvenStatus

/**
 * The oven's failure reports, as the status texts read them: whether an oven reports a failure and
 * the service code it reports.
 */
class EventBus {

    /** Whether [oven] reports any error. */
    fun isFailed(oven: OvenStatus): Boolean = oven.errors.isNotEmpty()

    companion object {
        /** The code of the first error [oven] reports; "" when it reports none. */
        @JvmStatic
        fun serviceCode(oven: OvenStatus): String = oven.errors.firstOrNull()?.toString().orEmpty()
    }
}
