/*
 * Draws one settings section in Compose. A top row holds the title and summary, with a switch when
 * a toggle is given. Below it come the description and one radio row for each selector option.
 * Switch and option taps go through untyped callbacks cast when they are called, so a value that
 * is not a one-argument function is ignored.
 */
package settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import controls.SectionToggle
import selection.SelectorConfig

/** The settings section of the compiled-form remote screens (a section's title, switch, options and summary). */
object SettingsSectionKt {
    /**
     * A section titled [title] with its [description], an optional [toggle] switch beside the
     * title, the options of [selector] (a tap hands the option's id to the selector's listener)
     * and the [summary] of what is chosen. [surface], [icon] and [divider] are left to the look
     * of the section.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun SettingsSection(
        modifier: Modifier?,
        title: String?,
        description: String?,
        surface: Any?,
        toggle: SectionToggle?,
        selector: SelectorConfig?,
        icon: Any?,
        summary: String?,
        divider: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeInline(composer, 0) {
            // A null modifier falls back to the plain Modifier, and the vertical padding is added
            // after whatever the caller supplies.
            Column((modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text column the row's leftover width, which keeps the
                    // switch at the row's end.
                    Column(Modifier.weight(1f)) {
                        Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium)
                        // The summary shows under the title only when it is non-empty, so null and
                        // empty text both hide it.
                        if (!summary.isNullOrEmpty()) Text(summary, style = MaterialTheme.typography.bodyMedium)
                    }
                    if (toggle != null) {
                        // The section keeps no state of its own: the new value goes to
                        // toggle.onChange, and the switch moves only when the caller's
                        // toggle.checked changes.
                        Switch(
                            checked = toggle.checked,
                            enabled = toggle.enabled,
                            onCheckedChange = { (toggle.onChange as? (Any?) -> Any?)?.invoke(it) },
                        )
                    }
                }
                if (!description.isNullOrEmpty()) Text(description, style = MaterialTheme.typography.bodyMedium)
                // Nothing is listed when the selector or either level of options is null.
                selector?.options?.options?.forEach { option ->
                    val pick = { if (!selector.disabled) (selector.listener as? (Any?) -> Any?)?.invoke(option.id) }
                    // pick checks selector.disabled again. A disabled option is stopped only by
                    // the enabled flags on this row and its button.
                    Row(
                        Modifier.fillMaxWidth().clickable(enabled = !selector.disabled && !option.disabled) { pick() },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // An option shows as selected when its id equals selector.selectedId. With
                        // no match, none does.
                        RadioButton(selected = option.id == selector.selectedId, onClick = { pick() }, enabled = !selector.disabled && !option.disabled)
                        // An icon of 0 means no icon. Any other value is used as a drawable
                        // resource id.
                        if (option.icon != 0) Image(painterResource(option.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                        Spacer(Modifier.size(8.dp))
                        // A missing title falls back to the option's id.
                        Text(option.title ?: option.id)
                    }
                }
            }
        }
    }
}
