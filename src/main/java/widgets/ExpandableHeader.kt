package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui11.AppText as Text

/**
 * The header of an expandable settings section in the compiled form the settings cards call
 * (app.cooking.ui.AdvancedCardComposable kind 1): a tap on the row goes to [onClick]; with
 * [showsToggle] a switch shows whether the section is [expanded] and hands a flip to [onToggle];
 * a button opens a [collapsed] section or closes an open one through [onToggle] as well. Nothing
 * reacts while the header is not [enabled] or while [disableInteraction].
 */
object ExpandableHeader {
    @JvmStatic
    fun draw(
        changed: Int,
        onToggle: () -> Any?,
        onClick: () -> Any?,
        composer: Composer,
        enabled: Boolean,
        showsToggle: Boolean,
        collapsed: Boolean,
        expanded: Boolean,
        disableInteraction: Boolean,
    ) = app.ui11.composeInline(composer, changed) {
        Header(onToggle, onClick, enabled && !disableInteraction, showsToggle, collapsed, expanded)
    }

    @Composable
    private fun Header(
        onToggle: () -> Any?,
        onClick: () -> Any?,
        active: Boolean,
        showsToggle: Boolean,
        collapsed: Boolean,
        expanded: Boolean,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = active) { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showsToggle) {
                Switch(checked = expanded, onCheckedChange = { onToggle() }, enabled = active)
            }
            TextButton(onClick = { onToggle() }, enabled = active) {
                Text(text = if (collapsed) "+" else "-")
            }
        }
    }
}
