package app.coldstorage2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.api.TextKey
import app.coldstorage.CavityType
import fridge.ChildLockMode
import fridge.ChildLockModeOption
import fridge.IceMakerState

/**
 * A cold storage appliance's compartments as its card shows them: which compartments it has,
 * their temperatures (null where the compartment reports none), whether each is off or boosting,
 * whether the appliance can be controlled, the tags shown instead of the compartments, and whether
 * the chill drinks mode is on. A fridge's remote control reads the rest: whether the appliance is on and
 * laid out compact, its chill drinks mode and ice maker, the labels and locks of its boosts, and its
 * child lock's modes (with their labels and descriptions) and chosen mode.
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
    val isPowerOn: Boolean = false,
    val isCompactLayout: Boolean = false,
    val hasChillDrinks: Boolean = false,
    val chillDrinksLabel: String = "",
    val iceMaker: IceMakerState? = null,
    val boostLabel: String = "",
    val fridgeBoostLabel: String = "",
    val freezerBoostLabel: String = "",
    val isFridgeBoostLocked: Boolean = false,
    val isFreezerBoostLocked: Boolean = false,
    val fridgeStatus: CavityStatus = CavityStatus(isDisabled = false),
    val isFreezerBusy: Boolean = false,
    val childLockEnabledOptions: List<ChildLockMode>? = null,
    val childLockModes: List<ChildLockModeOption> = emptyList(),
    val childLockModeLabels: List<String> = emptyList(),
    val childLockModeDescriptions: List<String> = emptyList(),
    val childLockMode: ChildLockMode = ChildLockMode.NONE,
    val showChildLockOptions: Boolean = false,
) {
    /** Whether there are tags to show. */
    val hasTagList: Boolean
        get() = tags.isNotEmpty()

    /** Whether the appliance can be controlled from the app. */
    val isConnected: Boolean
        get() = isControllable

    /** Whether the appliance is locked, so that its controls take no tap. */
    val isBlocked: Boolean
        get() = isLocked

    /** The title key of the given cavity's boost. */
    fun boostTitle(type: CavityType): TextKey = when (type) {
        CavityType.ChillCavity -> Keys.keyOf("ColdStorage_FridgeBoost_Header")
        CavityType.FreezerCavity -> Keys.keyOf("ColdStorage_FreezerBoost_Header")
    }

    companion object {
        /** The tint of a control's icon: the theme's primary colour while it is on. */
        @Composable
        fun iconTint(isOn: Boolean): Color =
            if (isOn) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    }
}
