/*
 * Navigation request for the UI, holding a destination route and a needsProcessing flag. Equality
 * is by value over both fields, so the state holding it can compare requests by content.
 */
package app.dispatch7

import common.CardRouter

/**
 * Navigate to a destination route.
 */
class NavigateTo(
    val needsProcessing: Boolean,
    val destination: String
) : CardRouter() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateTo) return false
        if (needsProcessing != other.needsProcessing) return false
        if (destination != other.destination) return false
        return true
    }

    /**
     * Mixes the two field hashes with the usual factor 31, covering the same fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = needsProcessing.hashCode()
        result = 31 * result + destination.hashCode()
        return result
    }

    override fun toString(): String = "NavigateTo(needsProcessing=$needsProcessing, destination=$destination)"
}
