/*
 * Value event carrying a message, its action label and a needsProcessing flag.
 */
package app.temperature2

import app.ui10.MelroZaUtil

data class ShowInfoMessage(

    @JvmField val message: String,

    @JvmField val actionLabel: String,

    @JvmField val needsProcessing: Boolean
) : MelroZaUtil() {

    // Hash and text put needsProcessing first, ahead of the constructor order.
    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme: (flag·31 + message)·31 + label. equals is still
        // data-generated over all three fields, so equal objects keep equal hashes.
        var result = needsProcessing.hashCode()
        result = result * 31 + message.hashCode()
        return result * 31 + actionLabel.hashCode()
    }

    override fun toString(): String =
        "ShowInfoMessage(needsProcessing=$needsProcessing, message=$message, actionLabel=$actionLabel)"
}
