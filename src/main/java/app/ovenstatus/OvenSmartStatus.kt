package app.ovenstatus

import app.connectivity2.LabelResolver
import appliance.oven.MelroZa
import appliance.oven.Oven

/** The status line of an oven that reports a product status of its own. */
class OvenSmartStatus(private val oven: Oven, private val translator: LabelResolver = LabelResolver()) {
    /** The text of the reported status, null when it has none. */
    fun statusText(): String? {
        val status = oven.status
        if (status == MelroZa.UNKNOWN) return null
        val key = status.stringKey ?: return null
        return translator.text(key)
    }
}
