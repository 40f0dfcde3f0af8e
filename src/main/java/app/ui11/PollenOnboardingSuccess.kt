package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.connectivity2.LabelResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The pollen onboarding success screen's model, for the appliance of [applianceId]: it closes the
 * screen and hands on the messages to show (true for an error).
 */
class PollenOnboardingSuccess(val applianceId: String, private val navController: NavHostController) {
    private val mutableMessages = MutableSharedFlow<Pair<Boolean, String>>(extraBufferCapacity = 1)

    val messages: SharedFlow<Pair<Boolean, String>> = mutableMessages.asSharedFlow()

    fun closeOnboardingSuccessView() {
        navController.popBackStack()
    }
}

/** Where the onboarding success screen finds its model. */
object PollenOnboardingModels {
    /** The model of the current entry's appliance; null where the entry names none. */
    @Composable
    fun rememberApplianceViewModel(navController: NavHostController): PollenOnboardingSuccess? {
        val applianceId = navController.currentBackStackEntry?.arguments?.getString("applianceId") ?: return null
        return remember(applianceId) { PollenOnboardingSuccess(applianceId, navController) }
    }
}

/** Shows the model's messages: errors through [showErrorSnackbar], the rest through [showInfoSnackbar]. */
@Composable
fun OnboardingEvents(
    viewModel: PollenOnboardingSuccess,
    navController: NavHostController,
    showInfoSnackbar: (String) -> Unit,
    showErrorSnackbar: (String) -> Unit,
    onEvent: (() -> Unit)?,
) {
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { (isError, message) ->
            if (isError) showErrorSnackbar(message) else showInfoSnackbar(message)
            onEvent?.invoke()
        }
    }
}

/** The body of the onboarding success screen: its title and text. */
@Composable
fun OnboardingContent(labelResolver: LabelResolver, viewModel: PollenOnboardingSuccess) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = labelResolver.label("PollenOnboardingSuccess_Title"))
        Text(text = labelResolver.label("PollenOnboardingSuccess_Body"))
    }
}

/** The footer of the onboarding success screen. */
@Composable
fun OnboardingFooter(labelResolver: LabelResolver) {
    Text(modifier = Modifier.padding(16.dp), text = labelResolver.label("PollenOnboardingSuccess_Footer"))
}
