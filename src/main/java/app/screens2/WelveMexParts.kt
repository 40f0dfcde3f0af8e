package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.AppTopBar
import app.connectivity2.LabelResolver
import app.listitem.ItemTitle
import app.ui10.renderTile
import welvemex.WelveMexUiState
import welvemex.WelveMexViewModel

/** The appliance menu's top bar: its title and a back button that asks the view model to go back. */
@Composable
fun WelveMexTopBar(viewModel: WelveMexViewModel) {
    AppTopBar(
        title = viewModel.uiState.title,
        showNavigationIcon = true,
        onNavigationClick = { viewModel.navigateBack() },
    )
}

/** The appliance menu's rows: one tile per item (its caption above, its value at the end), each handed to the view model when tapped. */
@Composable
fun WelveMexContent(uiState: WelveMexUiState, viewModel: WelveMexViewModel) {
    Column {
        uiState.items.forEachIndexed { index, item ->
            renderTile(
                clickable = true,
                overline = item.caption.ifEmpty { null },
                title = ItemTitle(item.title),
                trailingText = item.value.ifEmpty { null },
                showDivider = index < uiState.items.lastIndex,
                onClick = { viewModel.onItemClick(item) },
            )
        }
    }
}

/** The space below the appliance menu, clear of the navigation bar. */
@Composable
fun WelveMexFooter(@Suppress("UNUSED_PARAMETER") resourceResolver: LabelResolver) {
    Spacer(Modifier.navigationBarsPadding())
}
