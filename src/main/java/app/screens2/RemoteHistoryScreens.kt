/*
 * Holds composables for a remote history screen and an info banner, plus an abstract repository
 * accessor and an int equality helper. ApplianceHistoryScreen starts a load once, observes the
 * history view model's state, mirrors its status message into a snackbar and passes state, labels
 * and appliance to HistoryContent inside the shared scaffold. InfoBanner draws an optional tinted
 * icon beside caption text, or nothing at all when hidden.
 */
package app.screens2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.appliance13.ApplianceModel
import app.care.history.HistoryContent
import care.history.HistoryGraphViewModel
import app.connectivity2.LabelResolver
import app.data.Repository
import app.ui.scaffold.ScaffoldInsets
import app.ui.scaffold.ScreenScaffold
import app.ui11.AppText
import theme.AppTheme
import app.ui.topbar.backNavigation
import org.koin.compose.koinInject

abstract class RemoteHistoryScreens {

    abstract fun getRepository(): Repository

    companion object {

        @JvmStatic
        @Composable
        fun ApplianceHistoryScreen(
            appliance: ApplianceModel,
            historyViewModel: HistoryGraphViewModel,
            navController: NavController,
            labelResolver: LabelResolver = koinInject()
        ) {
            // Each new state from the view model triggers recomposition.
            val viewState by historyViewModel.state.collectAsState()
            // Keyed on Unit, so load runs once when the screen enters composition and not on every
            // recomposition.
            LaunchedEffect(Unit) {
                historyViewModel.load()
            }
            // Remembered so the host and its snackbar queue survive recomposition.
            val snackbarHostState = remember { SnackbarHostState() }
            val message = viewState.status.message
            // Shows the current message whenever it changes
            LaunchedEffect(message) {
                // Null or empty messages show nothing. The same message emitted twice in a row
                // does not restart the effect, because its key is unchanged.
                if (!message.isNullOrEmpty()) {
                    // showSnackbar suspends while the snackbar is shown. A new message cancels
                    // this coroutine, which dismisses the current snackbar.
                    snackbarHostState.showSnackbar(message)
                }
            }
            val screenModifier = Modifier.semantics(mergeDescendants = false) {}
            val title = labelResolver.resolve("Remote_History_Title")
            val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
            ScreenScaffold(
                modifier = screenModifier,
                isLoading = viewState.status.isLoading,
                title = title,
                navigation = backNavigation(onBack),
                snackbarHost = { SnackbarHost(snackbarHostState) },
                insets = ScaffoldInsets,
                content = { HistoryContent(historyViewModel, viewState, labelResolver, appliance, navController) }
            )
        }

        @JvmStatic
        fun intsEqual(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        @Composable
        fun InfoBanner(
            modifier: Modifier? = null,
            isVisible: Boolean,
            fullVerticalPadding: Boolean = true,
            wideHorizontalPadding: Boolean = true,
            iconRes: Int?,
            text: String,
            color: Color = AppTheme.colors.infoText
        ) {
            // When hidden, the banner emits nothing and takes no space.
            if (isVisible) {
                // With fullVerticalPadding false, only the top spacing is applied.
                val verticalPadding = if (fullVerticalPadding) {
                    Modifier.padding(vertical = AppTheme.dimens.spacingMedium)
                } else {
                    Modifier.padding(top = AppTheme.dimens.spacingMedium)
                }
                val horizontalPadding = if (wideHorizontalPadding) {
                    AppTheme.dimens.horizontalPaddingLarge
                } else {
                    AppTheme.dimens.horizontalPaddingSmall
                }
                // A supplied modifier only gets fillMaxWidth. The horizontal and vertical padding
                // and the merged semantics apply only when modifier is null.
                val rowModifier = modifier?.fillMaxWidth()
                    ?: Modifier.fillMaxWidth()
                        .padding(horizontal = horizontalPadding)
                        .then(verticalPadding)
                        .semantics(mergeDescendants = true) {}
                Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    // The icon is optional and is tinted with the same color as the text.
                    if (iconRes != null) {
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = "Info",
                            colorFilter = ColorFilter.tint(color)
                        )
                    }
                    // weight(1f) gives the text all remaining width, so long text wraps instead of
                    // pushing the icon out.
                    AppText(
                        modifier = Modifier.weight(1f).padding(start = AppTheme.dimens.spacingSmall),
                        text = text,
                        style = AppTheme.typography.caption,
                        color = color
                    )
                }
            }
        }
    }
}
