package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import app.ui11.AppText as Ui11AppText
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.snackbar.SnackbarMessage
import checkout.StatefulViewModel
import presentation.SideEffectEvent
import delayedstart.DelayedStartViewState
import restoredefaults.RestoreDefaultsUiModel
import restoredefaults.RestoreDefaultsViewModel
import restoredefaults.RestoreDefaultsViewState
import topbar.BackHandlerState

/** Empty space of [spacingHeight] where a pager's indicator stands. */
@Composable
fun PagerIndicator(spacingHeight: Dp, color: Color = Color.Unspecified) {
    Spacer(modifier = Modifier.height(spacingHeight))
}

/**
 * A panel under the title [tabbedUiContainerTitle] with a back action ([navigation], which also
 * takes the system back), a [snackbarHost], its [content] and a [bottomBar].
 */
@Composable
fun Panel(
    tabbedUiContainerTitle: String?,
    navigation: BackHandlerState?,
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        title = tabbedUiContainerTitle,
        backHandlerState = navigation,
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = content,
    )
}

/** Hands each one-off event of [viewModel] to [onEffect] while the screen is shown. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CollectEffects(viewModel: StatefulViewModel<*>, onEffect: suspend (SideEffectEvent) -> Unit) {
    LaunchedEffect(viewModel) {
        (viewModel.sideEffects as kotlinx.coroutines.flow.Flow<Any?>).collect { effect ->
            if (effect is SideEffectEvent) onEffect(effect)
        }
    }
}

/** The restore-defaults sheet's reaction to [effect]: a message goes to [showSnackbar] and the sheet closes. */
fun handleRestoreEffect(
    effect: SideEffectEvent,
    showSnackbar: (String) -> Unit,
    onSheetToggle: (Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    if (effect is SnackbarMessage) {
        showSnackbar(effect.text)
        onSheetToggle(false)
    }
}

/** The texts of the restore-defaults sheet. */
val RestoreDefaultsViewState.content: RestoreDefaultsUiModel
    get() = uiModel

/** Whether the restore button can be used. */
val RestoreDefaultsViewState.isEnabled: Boolean
    get() = !isDisabled

/** Whether the restore is running. */
val RestoreDefaultsViewState.isLoading: Boolean
    get() = saveButtonProgress

/** The sheet's description. */
val RestoreDefaultsUiModel.description: String
    get() = restoreDefaultsDescription

/** The note under the sheet's image: why the setting cannot change now. */
val RestoreDefaultsUiModel.infoText: String
    get() = disabledDescription

/** The restore button's label. */
val RestoreDefaultsUiModel.buttonLabel: String
    get() = buttonTitle.orEmpty()

/** Restores the appliance's default program settings (clears the cycle personalization), with the button busy meanwhile. */
fun RestoreDefaultsViewModel.applyProgram() {
    launchInViewModelContext {
        updateState { it.copy(saveButtonProgress = true) }
        try {
            clearPersonalizationUseCase.clearPersonalization()
        } finally {
            updateState { it.copy(saveButtonProgress = false) }
        }
    }
}

/** The sheet's image ([imageResId], read out as [contentDescription]), dimmed unless [enabled]. */
@Composable
fun ImageBox(enabled: Boolean, imageResId: Int, contentDescription: String) {
    Image(
        painter = painterResource(imageResId),
        contentDescription = contentDescription,
        modifier = Modifier.padding(16.dp).alpha(if (enabled) 1f else 0.4f),
    )
}

/** A text ([content]) in [style] and [color], aligned by [textAlign] where given. */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    content: String,
    style: androidx.compose.ui.text.TextStyle,
    color: Color,
    textAlign: androidx.compose.ui.text.style.TextAlign? = null,
) {
    Ui11AppText(
        modifier = modifier,
        text = content,
        style = style,
        color = color,
        textAlign = textAlign ?: androidx.compose.ui.text.style.TextAlign.Start,
    )
}

/** Whether the picked start differs from the appliance's (the set button waits until it does not). */
internal val DelayedStartViewState.startTimeDiffers: Boolean
    get() = isStartTimeDifferent
