package scheduler

import co.HourOption
import kotlinx.datetime.Instant
import price.PriceLevel

/**
 * One energy price tier of the appliance's zone: its [level], the moment it starts, and the hour
 * option of the scheduler's time picker that the tier starts at.
 */
data class PriceTier(
    val level: PriceLevel,
    val startTime: Instant,
    val hour: HourOption,
)
