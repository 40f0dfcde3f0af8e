package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import theme.AppTheme

/**
 * A shortcut row: its [label] and [detail], and its values, each a control that runs its action
 * ([onPrimary], [onSecondary]; the second shown where there is one). A divider below where [showDivider].
 */
@Composable
fun ShortcutRow(
    enabled: Boolean,
    label: String,
    detail: String?,
    showDivider: Boolean,
    primaryValue: String,
    onPrimary: () -> Unit,
    secondaryValue: String?,
    onSecondary: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(label, color = AppTheme.colors.textPrimary)
        if (detail != null) Text(detail, style = AppTheme.typography.body(), color = AppTheme.colors.textPrimary)
        Row {
            Text(primaryValue, color = AppTheme.colors.accent, modifier = Modifier.clickable(enabled) { onPrimary() }.padding(8.dp))
            if (secondaryValue != null) {
                Text(secondaryValue, color = AppTheme.colors.accent, modifier = Modifier.clickable(enabled) { onSecondary() }.padding(8.dp))
            }
        }
        if (showDivider) HorizontalDivider()
    }
}

/** [ShortcutRow] in compiled form; the modifier and last flag that compiled callers leave out are not read. */
object ShortcutRows {
    @JvmStatic
    fun row(
        enabled: Boolean, label: String, detail: String?, showDivider: Boolean, primaryValue: String, onPrimary: () -> Unit,
        secondaryValue: String?, onSecondary: () -> Unit, @Suppress("UNUSED_PARAMETER") modifier: Any?,
        @Suppress("UNUSED_PARAMETER") flag: Boolean, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        composeInline(composer, changed) { ShortcutRow(enabled, label, detail, showDivider, primaryValue, onPrimary, secondaryValue, onSecondary) }
    }
}
