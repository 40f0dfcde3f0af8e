package designsystem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A tappable row: the drawable [icon], the [title] with the [description] under it; a tap runs
 * [onClick] while [enabled] (a disabled row is drawn faded). Accessibility services read
 * [contentDescription] for the row's text (the description when none is given).
 */
@Composable
fun ActionListItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    description: String,
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .alpha(if (enabled) 1f else 0.4f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(icon), contentDescription = null)
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.semantics(mergeDescendants = true) {
            this.contentDescription = "$title, ${contentDescription ?: description}"
        }) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            Text(text = description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
