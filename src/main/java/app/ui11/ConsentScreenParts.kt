package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.consent.onboarding.OnboardingStepsLambda
import app.consent.onboarding.PollenViewModel

/** The effects of the pollen consent screen: its messages and navigation, as [showScreen] runs them. */
@Composable
fun ConsentEffects(
    state: PollenViewModel,
    navController: NavController,
    showInfoSnackbar: (String) -> Unit,
    showErrorSnackbar: (String) -> Unit,
    onEvent: (() -> Unit)?,
) {
    showScreen(state, navController, showInfoSnackbar, showErrorSnackbar, null)
}

/** The body of the pollen consent screen: the pollen types the consent covers. */
@Composable
fun ConsentContent(labelResolver: LabelResolver, state: PollenViewModel) {
    val uiState by state.uiState.collectAsState()
    OnboardingStepsLambda(labelResolver, uiState, state)()
}

/** The foot of the pollen consent screen: the button that closes it (label keyed "Done_Button"). */
@Composable
fun ConsentFooter(labelResolver: LabelResolver, onDone: (() -> Unit)? = null) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        Button(onClick = { onDone?.invoke() }, enabled = onDone != null) {
            Text(labelResolver.getString("Done_Button"))
        }
    }
}
