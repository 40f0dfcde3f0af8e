package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.listitem.RowTitle
import app.ui10.rows.RowSwitch

// A setting row (title, optional overline and subtitle, a switch at its end) in the compiled form
// hand-compiled screens call it.

@Suppress("UNCHECKED_CAST")
private fun composeBody(body: @Composable () -> Unit, composer: Composer, changed: Int) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/**
 * A row with [title] (its [overline] above and [subtitle] under it where given) and the [trailing]
 * switch at its end, a divider under it while [showDivider]; a tap on the row runs [onClick] where
 * given. Taps are allowed while [enabled]. [value], [leading], [badge] and [accessibility] are the
 * row's other parts, drawn where they are text. A set bit of [defaults] (bit n for the n-th
 * argument) keeps that argument's default (enabled true, the others none).
 */
@Suppress("UNCHECKED_CAST")
fun SettingRow(
    modifier: Modifier?,
    enabled: Boolean,
    overline: String?,
    title: RowTitle,
    subtitle: Any?,
    value: Any?,
    leading: Any?,
    badge: Any?,
    accessibility: Any?,
    trailing: RowSwitch?,
    showDivider: Boolean,
    testTag: String?,
    onClick: Function0<*>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val isEnabled = if (defaults and 2 != 0) true else enabled
    val click = if (defaults and 4096 != 0) null else onClick
    composeBody({
        val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        Column(if (click != null) base.clickable(enabled = isEnabled) { click.invoke() } else base) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    if (defaults and 4 == 0 && overline != null) Text(overline)
                    if (title.style != null) Text(title.text, style = title.style) else Text(title.text)
                    (subtitle as? String)?.let { Text(it) }
                }
                (value as? String)?.let { Text(it, Modifier.padding(start = 8.dp)) }
                if (trailing != null) {
                    Switch(
                        checked = trailing.checked,
                        onCheckedChange = { trailing.toggle(it) },
                        enabled = isEnabled && trailing.enabled,
                    )
                }
            }
            if (defaults and 1024 == 0 && showDivider) HorizontalDivider()
        }
    }, composer, changed)
}
