package app.probe

import appliance.oven.CookingItem

/**
 * Whether the food probe can be used with a cavity's program: the cavity must have a program set
 * ([programId] not blank).
 */
class FoodProbeSupport {
    fun isSupported(
        @Suppress("UNUSED_PARAMETER") applianceId: String,
        programId: String?,
        @Suppress("UNUSED_PARAMETER") program: CookingItem,
        @Suppress("UNUSED_PARAMETER") programOptions: Any?,
    ): Boolean = !programId.isNullOrBlank()
}
