package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import app.display.mode.PowerModeSetting

/**
 * The design system's button in the form the timer and map screens call it: drawn only while
 * [visible]; otherwise as components.AppButton.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    enabled: Boolean = true,
    visible: Boolean,
    onClick: () -> Unit,
) {
    if (visible) {
        components.AppButton(
            modifier = modifier,
            text = text,
            style = style,
            enabled = enabled,
            onClick = onClick,
        )
    }
}

/**
 * The full panel in the form the map edit screen calls it: [title], the top bar's [navigation]
 * icon, the [snackbarHost], the [background] power mode and the [content]; hands on to app.ui5's.
 */
@Composable
fun FullPanel(
    title: String?,
    navigation: (@Composable () -> Unit)?,
    snackbarHost: @Composable () -> Unit,
    background: PowerModeSetting,
    content: @Composable () -> Unit,
) {
    app.ui5.FullPanel(
        title = title,
        navigationIcon = navigation,
        snackbarHost = snackbarHost,
        powerMode = background,
        content = content,
    )
}
