package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.Keys
import app.brightness.FilterToggle
import app.chart.ListItem
import app.connectivity2.LabelResolver
import app.coroutine.HoodDuctState
import app.coroutine.HoodEvsaTecViewModel2
import app.remote.MainViewModel
import auth.signin.SignInClientFactory.rememberSignInState
import theme.AppTheme

/** The snackbar controller of the screen being composed. */
object CurrentSnackbarController {
    val current: app.snackbar.SnackbarController
        @Composable get() = rememberSignInState()
}

/** The snackbar host of [hostState]'s snackbars. */
@Composable
fun SnackbarHost(hostState: app.snackbar.SnackbarController) {
    androidx.compose.material3.SnackbarHost(hostState.snackbarHostState)
}

/**
 * The two odor filter modes to choose from ([listItems]: on, then off), the chosen one marked
 * ([defaultValue] is its label). The choice can be changed only where [allowedToAlterTheme].
 */
@Composable
fun ModeSelectorView(
    viewModel: HoodEvsaTecViewModel2,
    allowedToAlterTheme: Boolean,
    state: HoodDuctState,
    labelResolver: LabelResolver,
    listItems: List<ListItem>,
    defaultValue: String,
) {
    val modes = listOf(FilterToggle.ON, FilterToggle.OFF)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.screenHorizontal)) {
        Text(text = state.applianceName, style = AppTheme.typography.subtitle, modifier = Modifier.padding(vertical = 16.dp))
        listItems.forEachIndexed { index, item ->
            val mode = modes.getOrElse(index) { FilterToggle.UNKNOWN }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = allowedToAlterTheme) { viewModel.selectFilterMode(mode) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = item.label == defaultValue,
                    onClick = { viewModel.selectFilterMode(mode) },
                    enabled = allowedToAlterTheme,
                )
                Text(text = item.label, modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * The save button under the modes, on while the choice differs from the hood's: switching to the
 * duct (the filter off) asks first ([saveDone] shows the confirmation), switching the filter on
 * saves at once.
 */
@Composable
fun ChangeToDuctFooter(state: HoodDuctState, viewModel: HoodEvsaTecViewModel2, saveDone: MutableState<Boolean>) {
    Box(modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.screenHorizontal)) {
        Button(
            onClick = {
                if (state.selectedFilterMode == FilterToggle.OFF) saveDone.value = true else viewModel.save()
            },
            enabled = state.isChanged && !state.isSaving,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(LabelResolver().getString(Keys.textKey("Save_Button")))
        }
    }
}

/**
 * The hood light's automatic mode: whether the light is on and the times it runs between (the
 * timer range), with a progress indicator while the hood loads.
 */
@Composable
fun MainScreen(viewModel: MainViewModel?, labelResolver: LabelResolver, editable: Boolean, navController: NavController) {
    if (viewModel == null) return
    val state = viewModel.uiState.collectAsState().value
    Box(modifier = Modifier.fillMaxSize()) {
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            Column(
                modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.screenHorizontal),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                val lightKey = if (state.lightOn) FilterToggle.ON.textKey() else FilterToggle.OFF.textKey()
                Text(text = labelResolver.getString(lightKey), style = AppTheme.typography.subtitle)
                Text(text = "${state.startValue} – ${state.endValue}", style = AppTheme.typography.body)
            }
        }
    }
}
