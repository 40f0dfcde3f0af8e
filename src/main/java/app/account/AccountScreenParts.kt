package app.account

import androidx.compose.runtime.Composable
import app.button.ButtonStyle
import app.progress.LoadingIndicator

/**
 * A button's loading indicator, in the button's content colour, while [isLoading]: what
 * app.ui11.EmptyCardComposables draws in its button (its own Loading is private there), for
 * [ScreenContentLambda]'s last kind, through [AccountScreenBridges].
 */
@Composable
fun ButtonLoading(style: ButtonStyle, isLoading: Boolean) {
    if (isLoading) {
        LoadingIndicator(color = style.contentColor())
    }
}
