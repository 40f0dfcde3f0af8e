package app.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.listitem.ListItemModifier
import app.listitem.ListItemPosition
import app.ui11.composeInline
import app.progress.MaterialTheme as ColorRole

/** List rows of the hand-compiled screens, in the compiled form (Composer, changed flags, defaults mask). */
object ListRows {
    /**
     * One row of a grouped list: [leading] drawable (null for none), [label] over [title] over
     * [subtitle] (each shown when not blank), a number badge while [badge] > 0, a check mark when
     * [trailing] is set. The row is shaped and coloured by its [position] in the group and its
     * [colorRole]; a tap runs [onClick] unless [disabled] (then dimmed). [selected] marks it;
     * [showDivider] draws a divider under it unless it is the group's last;
     * [contentDescription] replaces what it reads out. Defaults mask bits 0, 3, 4, 7, 8, 9 leave
     * label, disabled, badge, selected, showDivider and contentDescription at their defaults.
     */
    @JvmStatic
    fun listRow(
        label: String?, title: String, subtitle: String, disabled: Boolean, badge: Int,
        leading: Int?, trailing: Boolean, selected: Boolean, showDivider: Boolean, contentDescription: String?,
        position: ListItemPosition, colorRole: ColorRole, onClick: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val rowLabel = if (defaults and 1 != 0) null else label
        val isDisabled = if (defaults and 8 != 0) false else disabled
        val count = if (defaults and 16 != 0) 0 else badge
        val isSelected = if (defaults and 128 != 0) false else selected
        val divider = if (defaults and 256 != 0) false else showDivider
        val description = if (defaults and 512 != 0) null else contentDescription
        composeInline(composer, changed) {
            val shaped = ListItemModifier(colorRole, position, isSelected, false, onClick, null, !isDisabled, true)
                .createModifier(Modifier.fillMaxWidth())
            val described = if (description != null) shaped.semantics { this.contentDescription = description } else shaped
            Column(described.alpha(if (isDisabled) 0.38f else 1f)) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (leading != null) {
                        Image(painterResource(leading), contentDescription = null, modifier = Modifier.size(24.dp))
                        Spacer(Modifier.width(16.dp))
                    }
                    Column(Modifier.weight(1f)) {
                        if (!rowLabel.isNullOrBlank()) Text(rowLabel, style = MaterialTheme.typography.labelMedium)
                        Text(title, style = MaterialTheme.typography.bodyLarge)
                        if (subtitle.isNotBlank()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                    }
                    if (count > 0) {
                        Spacer(Modifier.width(8.dp))
                        Text(count.toString(), style = MaterialTheme.typography.labelMedium)
                    }
                    if (trailing) {
                        Spacer(Modifier.width(16.dp))
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                }
                if (divider && position != ListItemPosition.BOTTOM && position != ListItemPosition.SINGLE) {
                    HorizontalDivider()
                }
            }
        }
    }
}
