package app.demo

import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.updateDemo(change: AccessibilityDemoState.() -> AccessibilityDemoState) {
    val holder = this as MutableState<Any?>
    holder.value = (holder.value as AccessibilityDemoState).change()
}

/**
 * The samples' toggles (merged lambda class): kind 16 sets the boolean [state]; 26 and 28 the
 * first check, 27 the second, 29 the switch of the [AccessibilityDemoState] in [state].
 */
class DemoToggleActions(val kind: Int, val state: MutableState<*>) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        when (kind) {
            16 -> (state as MutableState<Any?>).value = checked
            26, 28 -> state.updateDemo { copy(firstChecked = checked) }
            27 -> state.updateDemo { copy(secondChecked = checked) }
            else -> state.updateDemo { copy(switchOn = checked) }
        }
    }
}

/** The samples' switches (merged lambda class): kind 0 sets the first check, 1 and 2 the switch. */
class DemoSwitchActions(val kind: Int, val state: MutableState<*>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            0 -> state.updateDemo { copy(firstChecked = checked) }
            else -> state.updateDemo { copy(switchOn = checked) }
        }
    }
}

/**
 * The samples' taps (merged lambda class): 14 marks the external link tapped; 15 to 19 and 20 flip
 * the accessory selection; 21 to 24 flip the mixed, start, end and single accessory selections.
 */
class DemoClickActions(val kind: Int, val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> state.updateDemo { copy(externalLinkTapped = true) }
            21 -> state.updateDemo { copy(mixedAccessorySelected = !mixedAccessorySelected) }
            22 -> state.updateDemo { copy(startAccessorySelected = !startAccessorySelected) }
            23 -> state.updateDemo { copy(endAccessorySelected = !endAccessorySelected) }
            24 -> state.updateDemo { copy(singleAccessorySelected = !singleAccessorySelected) }
            else -> state.updateDemo { copy(accessorySelected = !accessorySelected) }
        }
    }
}

/** The device menu sample's button (kind 21): the sample removes nothing, it marks the tap in [state] where that holds a flag. */
class DeviceMenuActions(val kind: Int, val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (state.value is Boolean) (state as MutableState<Any?>).value = true
    }
}
