package app.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.listitem.RowTitle

/** List rows as the recipe screens draw them. */
object ListRow {
    /**
     * One row: its [leading] title, the [subtitle] under it where given, a divider under the row
     * where [hasDivider]; a tap runs [onClick] where given.
     */
    @Composable
    fun Item(
        leading: RowTitle,
        subtitle: String?,
        hasDivider: Boolean,
        onClick: (() -> Unit)?,
    ) {
        val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
        Column(modifier = modifier) {
            Column(modifier = Modifier.padding(vertical = 12.dp)) {
                if (leading.style != null) Text(text = leading.text, style = leading.style) else Text(text = leading.text)
                subtitle?.let { Text(text = it) }
            }
            if (hasDivider) HorizontalDivider()
        }
    }
}
