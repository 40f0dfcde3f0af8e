/*
 * Builds the design-system buttons showcase: a section header, a top bar whose back icon pops the
 * navigation stack, and the scrollable page body. The body reads its display options from a shared
 * MutableState and shows one CheckboxWithText row per option. Each toggle writes back a copy of
 * the state with only that flag changed, so the page recomposes with the new options. One
 * ButtonTypeSection then follows per ButtonStyle entry, each given the same state snapshot.
 */
package app.ui10

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.button.ButtonStyle
import app.feed.ui.PageState2
import app.ui11.AppText
import navigation.backNavigationIcon
import theme.AppTheme

/** The header of a section of the buttons showcase: [text]. */
@Composable
internal fun AppThemeSelectAspectRatioHeader(text: String) {
    AppText(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        text = text,
        style = AppTheme.typography.title,
        color = AppTheme.colors.onSurface,
    )
}

/** The top bar of a design-system showcase page: its back icon pops [navController]'s back stack. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun ShowcaseTopBar(navController: NavController) {
    androidx.compose.material3.TopAppBar(
        title = {},
        navigationIcon = backNavigationIcon { navController.popBackStack() },
    )
}

/**
 * The buttons showcase: a switch per display option of [pageState], then one section per button
 * style, [scrollState] keeping the scroll position.
 */
@Composable
internal fun ButtonShowcaseContent(scrollState: ScrollState, pageState: MutableState<PageState2>) {
    // The snapshot is read once per composition. Each toggle copies it, which is sound because any
    // write recomposes the body and re-reads a fresh value before the next click.
    val state = pageState.value
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // All six option rows share this 16dp inset, which lines them up with the padding of the
        // section header.
        val rowModifier = Modifier.padding(horizontal = 16.dp)
        CheckboxWithText(rowModifier, state.showButtonsAsEnabled, "showButtonsAsEnabled") { pageState.value = state.copy(showButtonsAsEnabled = it) }
        CheckboxWithText(rowModifier, state.showSizeLabels, "showSizeLabels") { pageState.value = state.copy(showSizeLabels = it) }
        CheckboxWithText(rowModifier, state.showTextOnlyButtons, "showTextOnlyButtons") { pageState.value = state.copy(showTextOnlyButtons = it) }
        CheckboxWithText(rowModifier, state.showImageOnlyButtons, "showImageOnlyButtons") { pageState.value = state.copy(showImageOnlyButtons = it) }
        CheckboxWithText(rowModifier, state.showTextPlusImageButtons, "showTextPlusImageButtons") { pageState.value = state.copy(showTextPlusImageButtons = it) }
        CheckboxWithText(rowModifier, state.showInProgressButtons, "showInProgressButtons") { pageState.value = state.copy(showInProgressButtons = it) }
        // Sections follow the declaration order of ButtonStyle.entries, so a new style gets its
        // own section without any change here.
        ButtonStyle.entries.forEach { style -> ButtonTypeSection(style, state) }
    }
}
