package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.capabilities2.WellbeingAc
import app.connectivity2.LabelResolver
import app.dalvolia.model.InstructionSet
import app.listitem.ItemTitle
import app.ui10.renderTile
import app.ui5.FullPanel as Ui5FullPanel
import topbar.BackHandlerState
import topbar.TopBarType

/** The look of the panels that NavigationHelpers' screens draw: whether their content scrolls. */
enum class NavigationPanelStyle(val scrollable: Boolean) {
    Default(true),
}

/** The panel NavigationHelpers' screens sit in, under the name and parameters they call it by. */
object NavigationPanels {
    /** A full panel of [topBarType] under [topBarTitle], whose back runs [navigateBack], around [content]. */
    @Composable
    fun FullPanel(
        topBarType: TopBarType,
        topBarTitle: String,
        navigateBack: BackHandlerState,
        style: NavigationPanelStyle,
        content: @Composable () -> Unit,
    ) {
        Ui5FullPanel(
            isScrollable = style.scrollable,
            topBarType = topBarType,
            title = topBarTitle,
            backHandlerState = navigateBack,
            content = content,
        )
    }
}

/**
 * The drain instructions of [state]: the text above the steps, then one tile per step, each opening
 * that step's details ("acDrainInfoDetailsView/<appliance id>/<index>", as the drain tiles do).
 */
@Composable
fun DrainInstructionsContent(
    drainInstructions: InstructionSet,
    resourceResolver: LabelResolver,
    navController: NavController,
    state: WellbeingAc,
) {
    Column {
        renderTile(title = ItemTitle(drainInstructions.topLevelText))
        drainInstructions.items.forEachIndexed { index, item ->
            renderTile(
                title = ItemTitle(item.title),
                showDivider = index < drainInstructions.items.lastIndex,
                onClick = { navController.navigate("acDrainInfoDetailsView/${state.id}/$index") },
            )
        }
    }
}
