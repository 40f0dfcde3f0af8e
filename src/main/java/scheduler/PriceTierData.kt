package scheduler

import kotlinx.datetime.Instant

/**
 * The energy price tiers last loaded for the appliance's zone, sorted by start time, and when they
 * were loaded (the scheduler loads them at most once a calendar day).
 */
data class PriceTierData(
    val tiers: List<PriceTier>,
    val lastUpdateTime: Instant,
)
