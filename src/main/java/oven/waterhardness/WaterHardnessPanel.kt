package oven.waterhardness

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import topbar.BackHandlerState
import app.ui5.FullPanel as Ui5FullPanel

/** The water hardness screen's panel look: the app's plain (low power) colours. */
object WaterHardnessPanelMode : PowerModeSetting() {
    override fun getBackgroundColor(composer: androidx.compose.runtime.Composer): Long =
        LowPowerMode.INSTANCE.getBackgroundColor(composer)

    override fun getForegroundColor(composer: androidx.compose.runtime.Composer): Long =
        LowPowerMode.INSTANCE.getForegroundColor(composer)

    override fun getShape(composer: androidx.compose.runtime.Composer): theme.GradientBrush =
        LowPowerMode.INSTANCE.getShape(composer)
}

/**
 * The water hardness screen's full panel: [title] with the back icon of [navigation], the
 * snackbar host in [actions], coloured by [style]. [onSelect] is the level picker's callback, which
 * [content] already hands to the view model; the panel itself picks nothing.
 */
@Composable
internal fun FullPanel(
    title: String?,
    navigation: BackHandlerState,
    actions: @Composable () -> Unit,
    style: PowerModeSetting,
    content: @Composable () -> Unit,
    onSelect: (Int) -> Unit,
) {
    Ui5FullPanel(
        title = title,
        backHandlerState = navigation,
        snackbarHost = actions,
        powerMode = style,
        content = content,
    )
}

/**
 * Shows the view model's pending snackbar in [hostState] (then marks it shown) and goes back once
 * the view model asks for it.
 */
@Composable
internal fun showSnackbarMessage(
    viewModel: WaterHardnessActions,
    navController: NavController,
    hostState: SnackbarHostState,
    scope: CoroutineScope,
) {
    val snackbar = viewModel.sideEffects.collectAsState().value
    val navigation = viewModel.navigation.collectAsState().value
    LaunchedEffect(snackbar) {
        if (snackbar.isVisible) {
            viewModel.snackbarShown()
            scope.launch {
                hostState.showSnackbar(
                    message = snackbar.message,
                    actionLabel = snackbar.actionLabel.ifEmpty { null },
                )
            }
        }
    }
    LaunchedEffect(navigation) {
        if (navigation.navigateBack) {
            viewModel.navigationHandled()
            navController.popBackStack()
        }
    }
}
