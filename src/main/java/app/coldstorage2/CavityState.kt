package app.coldstorage2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A cold storage appliance's compartments as its card shows them: which compartments it has,
 * their temperatures (null where the compartment reports none), whether each is off or boosting,
 * whether the appliance can be controlled, the tags shown instead of the compartments, and whether
 * the chill drinks mode is on.
 */
data class CavityState(
    val hasFridge: Boolean = false,
    val hasFreezer: Boolean = false,
    val fridgeTemperature: Int? = null,
    val freezerTemperature: Int? = null,
    val isFridgeOff: Boolean = false,
    val isFreezerOff: Boolean = false,
    val useDefaultFridgeTemperature: Boolean = false,
    val isFridgeBoostOn: Boolean = false,
    val isFreezerBoostOn: Boolean = false,
    val isBoostBlocking: Boolean = false,
    val isControllable: Boolean = true,
    val isLocked: Boolean = false,
    val freezerIconName: String = "fridge_lower_part",
    val tags: List<String> = emptyList(),
    val tagPadding: Dp = 0.dp,
    val showTagList: Boolean = false,
    val isChillDrinksOn: Boolean = false,
) {
    /** Whether there are tags to show. */
    val hasTagList: Boolean
        get() = tags.isNotEmpty()
}
