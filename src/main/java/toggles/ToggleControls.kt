package toggles

import Za.ToggleControl
import androidx.compose.runtime.Composer

/** The switches of control cards, in the form that code written from compiled composables calls. */
object ToggleControls {
    /**
     * The switch of a control card: [checked], usable while [enabled]; flipping it runs [onToggle]
     * with the new value when [interactive] (otherwise the switch only shows).
     */
    @JvmStatic
    fun toggle(
        @Suppress("UNUSED_PARAMETER") composer: Composer,
        checked: Boolean,
        enabled: Boolean,
        interactive: Boolean,
        onToggle: ((Any?) -> Unit)?,
    ): ToggleControl = ToggleControl(
        enabled = enabled,
        checked = checked,
        onToggle = if (interactive && onToggle != null) { value -> onToggle(value) } else null,
    )
}
