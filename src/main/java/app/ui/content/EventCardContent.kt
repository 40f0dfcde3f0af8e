package app.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.automation.Routine
import app.automation.RoutineTrigger
import theme.AppTheme

/** The inside of a routine event's card: the text of its trigger. */
@Composable
fun EventCardContent(eventContent: RoutineTrigger, onRemoveButtonClick: (Routine) -> Unit) {
    Text(text = eventContent.title, modifier = Modifier.padding(AppTheme.spacing.large))
}
