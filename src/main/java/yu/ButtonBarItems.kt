package yu

import androidx.compose.runtime.Composable
import app.button.ButtonStyle
import components.AppButton

/** The look of a bar of buttons (buttons.ButtonBar): app.buttons.ButtonBarStyle, its layout as [ButtonBarVariant]. */
typealias ButtonBarStyle = app.buttons.ButtonBarStyle

/** How a bar of buttons lays them out (app.buttons.ButtonBarLayout). */
typealias ButtonBarVariant = app.buttons.ButtonBarLayout

/** One button of a bar of buttons: [text], running [onClick] when tapped, in the bar's plain (ghost) style. */
@Composable
fun ButtonBarItem(onClick: () -> Unit, text: String) {
    AppButton(text = text, style = ButtonStyle.GHOST, onClick = onClick)
}
