/*
 * Snackbar request carrying a message, where needsProcessing false marks that no error is pending.
 * Equality compares both fields by value.
 */
package app.dispatch7

import common.CardRouter

/**
 * Show an error snackbar.
 */
class ShowErrorSnackbar(
    val needsProcessing: Boolean,
    val message: String
) : CardRouter() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowErrorSnackbar) return false
        if (needsProcessing != other.needsProcessing) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Mixes the two fields with factor 31, consistent with the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = needsProcessing.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String = "ShowErrorSnackbar(needsProcessing=$needsProcessing, message=$message)"
}
