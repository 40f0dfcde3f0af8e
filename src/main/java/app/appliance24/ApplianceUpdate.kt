package app.appliance24

import app.support.ValueSupplier
import appliance.oven.OvenStatus

/** An update of the session's oven: the oven read ([result], or the failure) and the settings of its program. */
data class ApplianceUpdate(
    val result: ValueSupplier<OvenStatus>,
    val settings: List<Any?>? = null,
)
