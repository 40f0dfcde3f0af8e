package app.ui.toggles

import androidx.compose.runtime.Composer
import app.listitem.SwitchTrailing

/** The switch models of the settings rows, remembered in the compiled form their calls use. */
object ToggleModels {
    /**
     * The switch of a settings row: [checked], usable while [enabled] and not [isLoading], handing
     * each new position to [onCheckedChange]. Remembered until one of them changes.
     */
    @JvmStatic
    fun rememberToggle(
        composer: Composer, isLoading: Boolean, checked: Boolean, enabled: Boolean,
        onCheckedChange: (Boolean) -> Unit,
    ): SwitchTrailing {
        composer.startReplaceGroup(-1904467121)
        val invalid = composer.changed(isLoading) or composer.changed(checked) or composer.changed(enabled) or
            composer.changedInstance(onCheckedChange)
        var toggle = composer.rememberedValue()
        if (invalid || toggle === Composer.Empty) {
            toggle = SwitchTrailing(checked = checked, enabled = enabled && !isLoading, onCheckedChange = onCheckedChange)
            composer.updateRememberedValue(toggle)
        }
        composer.endReplaceGroup()
        return toggle as SwitchTrailing
    }
}
