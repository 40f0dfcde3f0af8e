package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.consent.onboarding.PollenViewModel
import app.consent.onboarding.PollenViewState
import app.flags.GetPollenData
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The parts of the pollen mode card and screen (PollenModeUi.kt).
 */

/** The store the pollen mode screen reads its state from: the app store. */
val ActionViewModel.repository: FlowViewModel
    get() = store

/** The app store's state, as the pollen mode screen collects it. */
val FlowViewModel.feedbackState: MutableStateFlow<State>
    get() = stateFlow

/** The card was shown: the appliance's pollen data is fetched, so the card's status is current. */
fun PollenViewModel.onCardShown(showDialog: Boolean) {
    dispatcher.dispatch(GetPollenData(applianceId))
}

/** A tap on the pollen card: the same as Continue (to the pollen screen, or its onboarding first). */
fun PollenViewModel.onPollenCardTap() = onContinueTapped()

/** Shows the pollen model's messages and follows its navigation ([showScreen]). */
@Composable
fun PollenModeEventHandler(
    viewModel: PollenViewModel,
    navController: NavController,
    showInfoSnackbar: (String) -> Unit,
    showErrorSnackbar: (String) -> Unit,
    labelResolver: LabelResolver?,
) {
    showScreen(viewModel, navController, showInfoSnackbar, showErrorSnackbar, labelResolver)
}

/**
 * The body of the pollen mode screen: the pollen mode switch, the pollen kinds the mode reacts to
 * (each with its check box) and the link to manage the consent. [isPreview] leaves the model alone.
 */
@Composable
fun PollenModeContent(
    viewModel: PollenViewModel,
    labelResolver: LabelResolver,
    uiState: PollenViewState,
    navController: NavController,
    feedbackState: State,
    isPreview: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(labelResolver.getString(Keys.keyOf("PollenMode_Title")), modifier = Modifier.weight(1f))
            Switch(
                checked = uiState.isPollenOn,
                onCheckedChange = { if (!isPreview) viewModel.togglePollenMode() },
            )
        }
        val pollenMap = uiState.pollenData?.pollenMap.orEmpty()
        for ((type, selected) in pollenMap) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(type.name, modifier = Modifier.weight(1f).clickable { if (!isPreview) viewModel.onLegendClicked(type) })
                Checkbox(
                    checked = selected,
                    onCheckedChange = { if (!isPreview) viewModel.togglePollenType(type) },
                )
            }
        }
        TextButton(onClick = { if (!isPreview) viewModel.onManageConsentTapped() }) {
            Text(labelResolver.getString(Keys.keyOf("PollenManageConsent_Title")))
        }
    }
}

/** The cards of the appliance screens. */
object ApplianceComposables {
    /**
     * A card with the icon [iconId], [title] (with the badge [badgeLabel] where given) and the
     * status line [statusText]; tapping it runs [onClick] while [enabled].
     */
    @Composable
    fun renderDescription(
        iconId: Int,
        title: String,
        badgeLabel: String?,
        statusText: String,
        onClick: () -> Unit,
        enabled: Boolean,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(iconId), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(title)
                    if (!badgeLabel.isNullOrEmpty()) {
                        Spacer(Modifier.width(8.dp))
                        Text(badgeLabel)
                    }
                }
                Text(statusText)
            }
        }
    }
}
