package controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.progress.MaterialTheme
import app.ui.widgets.ListItemLambda2
import cards.Card
import cards.CardStyle
import cards.CardSurface
import theme.AppTheme

/**
 * A control card: its [title] and [description] (when there is one) and, at its end, the
 * [trailingWidget] when one is given; [style] says what the card stands on (on the surface it
 * takes the card colour, on the background the background's).
 */
@Composable
fun ControlCard(
    title: String,
    style: MaterialTheme,
    trailingWidget: ListItemLambda2?,
    description: String?,
) {
    val kind = when (style) {
        MaterialTheme.OnSurface -> CardSurface.Default
        MaterialTheme.OnBackground -> CardSurface.Muted
    }
    Card(Modifier.fillMaxWidth(), CardStyle(kind)) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
                if (description != null) {
                    Text(text = description, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
                }
            }
            trailingWidget?.invoke()
        }
    }
}
