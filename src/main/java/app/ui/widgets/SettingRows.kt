package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.listitem.SwitchTrailing
import app.ui11.composeInline
import app.progress.MaterialTheme as Background

/** The rows of the settings screens, in the compiled form their calls use. */
object SettingRows {
    /**
     * A setting row drawn on [background]: [title] with [description] below it and, at its end, the
     * switch of [toggle]; [contentDescription] (where given) is what a screen reader reads for it,
     * and [showDivider] draws a line under it. [icon] and [badge] are not drawn by this row form.
     */
    @JvmStatic
    fun MopBench2(
        modifier: Modifier?, title: String, description: String?, background: Background, toggle: SwitchTrailing?,
        icon: Any?, badge: Any?, contentDescription: String?, showDivider: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            val colors = MaterialTheme.colorScheme
            val rowBackground = if (background == Background.OnSurface) colors.surface else colors.background
            var rowModifier = (modifier ?: Modifier).fillMaxWidth().background(rowBackground).padding(16.dp)
            if (contentDescription != null) rowModifier = rowModifier.semantics { this.contentDescription = contentDescription }
            Column {
                Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = title, style = MaterialTheme.typography.titleMedium)
                        if (!description.isNullOrEmpty()) {
                            Text(text = description, style = MaterialTheme.typography.bodyMedium, color = colors.onSurfaceVariant)
                        }
                    }
                    if (toggle != null) {
                        Switch(checked = toggle.checked, onCheckedChange = toggle.onCheckedChange, enabled = toggle.enabled)
                    }
                }
                if (showDivider) HorizontalDivider()
            }
        }
    }
}
