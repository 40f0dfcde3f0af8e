package cards

import Za.DropdownControl
import Za.ToggleControl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.progress.MaterialTheme as CardTone
import app.ui10.TaskComposables
import app.ui11.composeInline
import controls.AdvancedCardControlConfig

/** The control card ([TaskComposables.ControlCard]) in the form that code written from compiled composables calls. */
object ControlCard {
    /**
     * The card of [title] and [subtitle] in [tone], with the switch [toggle], the [dropdown], the
     * slider of [slider] and the [actionLabel]; usable while [enabled]. [defaults] bit 0 leaves
     * the [modifier] at its default.
     */
    @JvmStatic
    fun render(
        modifier: Modifier?,
        title: String,
        subtitle: String?,
        tone: CardTone,
        toggle: ToggleControl?,
        dropdown: DropdownControl?,
        slider: AdvancedCardControlConfig?,
        actionLabel: String?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        composeInline(composer, changed) {
            TaskComposables.ControlCard(
                modifier = base,
                title = title,
                subtitle = subtitle,
                textStyle = tone,
                leadingIcon = toggle,
                trailingIcon = dropdown,
                action = slider?.toSliderControl(),
                actionLabel = actionLabel,
                enabled = enabled,
            )
        }
    }
}
