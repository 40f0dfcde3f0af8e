package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.listitem.ToggleData
import app.progress.ColorToken
import app.ui11.composeInline
import app.progress.MaterialTheme as ContentColor

/**
 * The settings row that code written from compiled composables calls under this name: the
 * [title] over the [description] in the [color] text colour, the switch of [toggle] at its end,
 * and [onClick] on a tap while not [disabled]. The other slots (overline, icons, badges, counters,
 * test tags) are not used by the rows that call this form; [defaults] bit 0 leaves the [modifier]
 * at its default.
 */
fun SnackBarHost(
    modifier: Modifier?,
    @Suppress("UNUSED_PARAMETER") overline: Any?,
    color: ContentColor,
    disabled: Boolean,
    @Suppress("UNUSED_PARAMETER") dark: Boolean,
    @Suppress("UNUSED_PARAMETER") leading: Any?,
    @Suppress("UNUSED_PARAMETER") leadingTint: Any?,
    title: String?,
    description: String?,
    @Suppress("UNUSED_PARAMETER") trailingText: Any?,
    @Suppress("UNUSED_PARAMETER") trailingIcon: Any?,
    toggle: ToggleData?,
    @Suppress("UNUSED_PARAMETER") showBadge: Boolean,
    @Suppress("UNUSED_PARAMETER") showCounter: Boolean,
    @Suppress("UNUSED_PARAMETER") counter: Int,
    @Suppress("UNUSED_PARAMETER") showDivider: Boolean,
    @Suppress("UNUSED_PARAMETER") testTag: Any?,
    @Suppress("UNUSED_PARAMETER") accessibility: Any?,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) {
    val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    composeInline(composer, changed) {
        val textColor = ColorToken.valueOf(color.name).color
        Row(
            base.fillMaxWidth().clickable(enabled = !disabled && onClick != null) { onClick?.invoke() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                if (title != null) Text(title, color = textColor, style = MaterialTheme.typography.titleMedium)
                if (!description.isNullOrEmpty()) Text(description, color = textColor, style = MaterialTheme.typography.bodyMedium)
            }
            if (toggle != null) {
                Switch(
                    checked = toggle.isToggleOn,
                    onCheckedChange = toggle.onToggleCheckedChange,
                    enabled = toggle.isToggleEnabled && !disabled,
                )
            }
        }
    }
}
