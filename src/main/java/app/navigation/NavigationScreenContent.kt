/*
 * Draws the navigation entries as a full-width vertical list, with each row's label resolved from
 * its key and styled by the app theme. A click hands the row's route to the view model. The list
 * keeps no state of its own and follows the view state it is given.
 */
package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import navigation.NavigationViewModel
import navigation.NavigationViewState
import theme.AppTheme

/**
 * The navigation screen's body (app.ui10's NavigationScaffold): one row per entry of [viewState],
 * labelled through [labelResolver]; a tap asks [viewModel] to open the entry's route.
 */
@Composable
fun ScreenContent(
    labelResolver: LabelResolver,
    viewModel: NavigationViewModel,
    viewState: NavigationViewState,
) {
    // Rows keep the entry order. With no items the column stays empty.
    Column(Modifier.fillMaxWidth()) {
        // Clickable comes before padding, so a tap on a row's padding still navigates.
        viewState.items.forEach { item ->
            Text(
                text = labelResolver.getString(item.labelKey),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.navigate(item.route) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
