package app.shapes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.components.StyledText
import app.connectivity2.EventLogger
import cleaning.ApplianceWrapper
import theme.AppTheme

/**
 * The item of a list page that shows its [items] under its [title] (one line each) for the
 * [appliance]. A lazy list item's content lambda: scope, Composer and changed int in, Unit out.
 * [eventLogger], [navController] and [viewModel] are the page's, kept for the rows it opens.
 */
class ShapeListContent(
    private val items: List<*>,
    private val eventLogger: EventLogger,
    private val navController: NavController,
    private val title: String,
    private val appliance: ApplianceWrapper,
    private val viewModel: ActionViewModel,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val text = (listOf(title) + items.map { it.toString() }).joinToString("\n")
        StyledText(
            Modifier.fillMaxWidth().padding(16.dp), text, 0, AppTheme.typography.bodyStyle(),
            AppTheme.colors.contentPrimary, 0, 0, 0, false, null, false, null,
            c, 0, 0, 0b111111100100,
        )
        return Unit
    }
}
