package app.helpers

import appliance.oven.MelroZa
import appliance.oven.Oven

/** Helpers for an oven's home card. */
object OvenHelpers {
    /** An oven that reports a product status of its own shows that status on its card. */
    fun usesSmartStatus(oven: Oven): Boolean = oven.status != MelroZa.UNKNOWN
}
