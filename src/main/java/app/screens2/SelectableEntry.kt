package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A selectable entry (AppButton.Content, which app.callback2.DelegatingInvoker kind 0 restarts):
 * a checkbox in the state [checked] that calls [onClick], the [title] over the [subtitle], one line
 * for each of [items] and the three info lines ([info], [secondaryInfo], [tertiaryInfo]) where
 * given; a tap on the entry's text calls [callback].
 */
@Composable
fun SelectableEntry(
    modifier: Modifier,
    checked: Boolean,
    title: String,
    subtitle: String?,
    items: ArrayList<*>,
    onClick: () -> Unit,
    info: String?,
    secondaryInfo: String?,
    tertiaryInfo: String?,
    callback: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { onClick() })
        Column(modifier = Modifier.clickable(onClick = callback)) {
            Text(text = title)
            if (!subtitle.isNullOrEmpty()) Text(text = subtitle)
            items.forEach { Text(text = it?.toString().orEmpty()) }
            listOf(info, secondaryInfo, tertiaryInfo).filter { !it.isNullOrEmpty() }.forEach { Text(text = it.orEmpty()) }
        }
    }
}
