/*
 * Immutable snapshot of the filter-instructions screen, replaced through copy rather than mutated.
 */
package app.fridge.control2

data class HowToChangeFridgeFilterViewState(
    val progress: Boolean,
    val isIceMakerRunning: Boolean?,
    val applianceName: String,
    val instructionsList: List<String>,
    val isIceMakerSwitchVisible: Boolean,
    val isResetFilterEnabled: Boolean,
    val maxLifeTimeString: String,
    val isResetFilterSuccessful: Boolean,
)
