package app.ui11

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The header of a rule card: its [title]. */
class RuleHeader(val title: String)

/** The body of a rule card: one line for each of its settings. */
class RuleEntry(val lines: List<String>)

/** The rule cards of the robot and favorite screens, called by object from Kotlin. */
object RobotScreens {
    /**
     * The headline of a favourite card, in the compiled form that app.airpurifier.ui.ParameterAdapter
     * calls: its text (read out by its content description when it has one) and the slot text
     * beside it; a disabled card dims it, a selected one shows it in the primary colour, and a
     * collapsed one keeps it to one line.
     */
    @JvmStatic
    @Composable
    fun showHeadline(data: app.di.lambdas.FavoriteCardHeadlineData, enabled: Boolean, selected: Boolean, expanded: Boolean) {
        val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        Column(modifier = Modifier.alpha(if (enabled) 1f else 0.38f)) {
            Text(
                text = data.headLine,
                color = color,
                style = MaterialTheme.typography.titleMedium,
                maxLines = if (expanded) Int.MAX_VALUE else 1,
                modifier = Modifier.semantics { contentDescription = data.headLineContentDescription ?: data.headLine },
            )
            if (data.slotText.isNotEmpty()) {
                Text(text = data.slotText, color = color, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * A card with an optional [header] above the lines of [entry]; an [isEmpty] card shows only
     * its header. A selected card has an outline; a tap calls [onClick]. [isExpanded] shows every
     * line, otherwise the first three.
     */
    @Composable
    fun RuleCard(
        modifier: Modifier,
        header: RuleHeader?,
        entry: RuleEntry,
        isEmpty: Boolean,
        isSelected: Boolean,
        isExpanded: Boolean,
        onClick: () -> Unit,
    ) {
        Card(
            modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
            border = if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (header != null) {
                    Text(text = header.title, style = MaterialTheme.typography.titleMedium)
                }
                if (!isEmpty) {
                    val lines = if (isExpanded) entry.lines else entry.lines.take(3)
                    lines.forEach { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
                }
            }
        }
    }

    /**
     * The robot screen in the compiled form app.actions.ActionRouter calls (the changed flags first). No
     * file gives its content: it shows its title key and a back button.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RobotScreen(changed: Int, viewModel: Any?, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
        app.navigation9.showPlainDestination("RobotScreen", navController, composer, changed)
    }
}
