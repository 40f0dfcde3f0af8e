package appliances

import kotlin.time.Duration

/**
 * An air purifier's filter lifetime as another version's appliance model keeps it
 * (ResetGenesiAirFilterLifetimeUseCase): the time left before the filter-change
 * warning, in the normal, Temper and ECO modes.
 */
data class AirFilterLifetime(
    val changeWarningThreshold: Duration,
    val changeWarningThresholdTemper: Duration,
    val changeWarningThresholdECO: Duration,
)
