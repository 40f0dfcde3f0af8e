package app.screens2

import app.button.ButtonStyle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui5.InsetsProvider
import buttons.ButtonColour
import scaffold.AppScaffold as ScaffoldAppScaffold
import snackbar.SnackbarActions
import topbar.BackHandlerState
import topbar.TopBarConfig
import navigation.backNavigationIcon as backIcon

/** The snackbar host of a screen's [actions]. */
@Composable
fun AppSnackbarHost(actions: SnackbarActions) {
    SnackbarHost(actions.hostState)
}

/**
 * A scaffold under [title] with a back button ([navigation]), a snackbar host, a bottom bar and
 * its [content], which gets the padding the bars leave; a divider under the top bar when
 * [showDivider].
 */
@Composable
fun AppScaffold(
    showDivider: Boolean,
    title: String,
    navigation: BackHandlerState,
    snackbarHost: @Composable () -> Unit,
    topBar: TopBarConfig,
    insets: InsetsProvider,
    bottomBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    ScaffoldAppScaffold(
        title = title,
        navigationIcon = backIcon(onClick = navigation.onClick, contentDescription = navigation.contentDescription),
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
    ) {
        Column {
            if (showDivider) HorizontalDivider()
            content(PaddingValues())
        }
    }
}

/** A button labelled [text] in [colour], answering taps when [enable]. */
@Composable
fun AppButton(text: String, colour: ButtonColour, enable: Boolean, onClick: () -> Unit) {
    components.AppButton(
        text = text,
        style = when (colour) {
            ButtonColour.EMPHASIS -> ButtonStyle.EMPHASIS
        },
        enabled = enable,
        onClick = onClick,
    )
}
