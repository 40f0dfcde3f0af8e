/*
 * Declares a sealed screen type whose equality depends only on the subtype, and on value and flag
 * for ValueScreen, with a hash code that keeps to that rule. Its companion holds shared
 * provisioning composables: a header, body text, a header with an optional step count spoken to
 * accessibility services, and a timer screen. TimerScreen connects a Koin-provided FanViewModel to
 * snackbar display, back navigation and a full-panel layout. It clears one-shot state flags after
 * acting on them during composition.
 */
package app.ui.provisioning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.labels.LabelKey
import app.di10.ScopeRegistry
import app.fan.control.FanViewModel
import app.connectivity2.LabelResolver
import app.animation.LogLevel2
import app.snackbar.SnackbarType
import auth.signin.SignInClientFactory.rememberSignInState
import theme.AppTheme
import app.ui11.AppText
import app.setup.ProgressState
import app.wrapper.FullPanelWrapper
import app.wrapper.asEntry
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Base of the provisioning screens, together with the shared composables of the provisioning interface.
 */
sealed class ProvisioningScreen {

    // Screens are equal by their kind; a value screen also compares its value and flag.
    override fun equals(other: Any?): Boolean {
        // The identity check returns early. It also covers the case of comparing a screen with
        // itself.
        if (other === this) return true
        // The when is exhaustive over the three sealed subtypes, so no else branch is needed.
        return when (this) {
            is PlainScreen -> other is PlainScreen
            is AlternateScreen -> other is AlternateScreen
            is ValueScreen -> other is ValueScreen && other.value == value && isEnabled == other.isEnabled
        }
    }

    /**
     * The hash uses only Boolean hashes (true 1231, false 1237). Plain gives
     * (1237*31+1237)*31+1237 = 1228341. Alternate gives 1222575. Enabled and disabled ValueScreens
     * give 1228149 and 1228155. Value is left out, which still keeps equal screens' hashes equal.
     */
    override fun hashCode(): Int {
        var result = (this is AlternateScreen).hashCode() * 31
        val isValueScreen = this is ValueScreen
        result = (result + isValueScreen.hashCode()) * 31
        return (if (isValueScreen) (this as ValueScreen).isEnabled else false).hashCode() + result
    }

    companion object {
        @Composable
        fun ProvisioningHeader(text: String, modifier: Modifier){
            // The heading semantics and test tag are chained onto the caller's modifier, so caller
            // semantics such as a content description stay in place.
            Text(
                text = text,
                modifier = modifier.fillMaxWidth().semantics { heading() }.testTag("ProvisioningHeaderView provisioning header"),
                color = AppTheme.colors.title,
                style = AppTheme.typography.title,
            )
        }

        @Composable
        fun ProvisioningBody(text: String, modifier: Modifier = Modifier){
            AppText(
                text = text,
                modifier = modifier.fillMaxWidth().testTag("ProvisioningHeaderView provisioning body"),
                style = AppTheme.typography.body,
                color = AppTheme.colors.body,
            )
        }

        /**
         * The default bottom padding truncates the theme's dp value to an Int before it is turned
         * back into dp. For example, 12.5 becomes 12.
         */
        @JvmStatic
        @JvmName("StepProgress")
        @Composable
        fun ProvisioningHeaderWithSteps(
            modifier: Modifier = Modifier,
            header: String,
            subtitle: String? = null,
            bottomPadding: Int = AppTheme.spacing.bottom().value.toInt(),
            progress: ProgressState? = null,
        ){
            // The resolver comes from the current scope registry, not from Koin injection as in
            // TimerScreen.
            val resolver = ScopeRegistry.current().get<LabelResolver>()
            // With progress, for example 2 of 5, the plural label for "readerlabel_steps" is
            // formatted with "2" and "5" and put before the header. Without progress the header is
            // used unchanged.
            val formattedHeader =
                if (progress != null) {
                    "${resolver.getPluralString(LabelKey("readerlabel_steps"), progress.progress.toString(), progress.numberOfSegments.toString())} $header"
                } else {
                    header
                }
            Column(
                modifier = modifier.padding(top = AppTheme.spacing.top()).padding(bottom = bottomPadding.dp)
            ){
                // The visible text is always the plain header. Only the content description
                // carries the step prefix, so screen readers hear the step count.
                ProvisioningHeader(text = header, modifier = Modifier.semantics { contentDescription = formattedHeader })
                // A null or empty subtitle renders no body and adds no extra top padding.
                if (!subtitle.isNullOrEmpty()) {
                    ProvisioningBody(text = subtitle, modifier = Modifier.padding(top = AppTheme.spacing.top()))
                }
            }
        }

        @Composable
        fun TimerScreen(
            navController: NavController,
            textLabelKey: String,
        ){
            // The label key is passed to the view model as a Koin parameter.
            val viewModel = koinViewModel<FanViewModel>(parameters = { parametersOf(textLabelKey) })
            val state = viewModel.state.collectAsState().value
            val snackbar = viewModel.events.collectAsState().value
            val resolver = koinInject<LabelResolver>()
            val snackbarController = rememberSignInState()
            // The snackbar level is WARNING only for WARNING types. Every other type is shown as
            // INFO.
            if (snackbar.isVisible) {
                snackbarController.showSnackbarWithDefaults(
                    level = if (snackbar.type == SnackbarType.WARNING) LogLevel2.WARNING else LogLevel2.INFO,
                    text = snackbar.message
                )
                // The view model is reset right after the snackbar request.
                viewModel.resetState()
            }
            // The back pop is followed by clearing navigateBack. Otherwise a later recomposition
            // would see the flag still set and pop the stack again.
            if (state.navigateBack) {
                navController.popBackStack()
                viewModel.updateState { it.copy(navigateBack = false) }
            }

            FullPanelWrapper(
                title = resolver.formatLabel("Timer_Header"),
                onBackAction = remember<() -> Boolean>(navController) { navController::popBackStack }.asEntry(),
                snackbarProperties = { snackbarController },
                snackbarState = { TimerBottomBar(state, navController, viewModel) }
            ) { _, _ -> TimerContent(state, resolver, viewModel) }
        }
    }
}
