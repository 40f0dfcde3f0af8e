package app.flow8

/**
 * Whether the recipe optimizer may be offered for an appliance: the gate that
 * [RegionalOptimizerGate] implements and [FirstOptimizableIdFinder] asks.
 */
interface AppConfig {
    suspend fun checkOptimizerAvailable(applianceId: String): Boolean
}
