package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import care.personalization.CareProgramPersonalizationItem
import care.personalization.PersonalizationState

/**
 * A care program of the personalization list: its title over its description, dimmed while not
 * [enabled], with a divider under it unless it is the [last] one. [state] is the list's.
 */
@Composable
fun PersonalizationItemRow(
    item: CareProgramPersonalizationItem,
    @Suppress("UNUSED_PARAMETER") state: PersonalizationState,
    enabled: Boolean,
    last: Boolean,
) {
    Column(Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.38f)) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(item.title, style = MaterialTheme.typography.titleMedium)
            if (item.programDescription.isNotEmpty()) Text(item.programDescription, style = MaterialTheme.typography.bodyMedium)
        }
        if (!last) HorizontalDivider()
    }
}
