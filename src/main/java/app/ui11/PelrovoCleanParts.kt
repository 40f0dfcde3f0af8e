package app.ui11

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.pelrovo.ui2.PelrovoViewModel
import app.settings.pelrovo.ScreenInfo
import components.AppButton

/** The analytics name of the screen (the screen's and the tank side's). */
fun ScreenInfo.screenName(): String = name

/** A text of the dispenser screens: [text] as given, or resolved where it is a text key. */
@Composable
fun RichText(modifier: Modifier, text: Any?, style: TextStyle, color: Color) {
    val shown = when (text) {
        is String -> text
        is TextKey -> ResourceStrings.getString2(text)
        else -> text?.toString().orEmpty()
    }
    Text(text = shown, modifier = modifier, style = style, color = color)
}

/** Leaving the dispenser settings from their close button: as a confirmed exit. */
fun PelrovoViewModel.onClose() {
    onExitConfirmed()
}

/** The foot of the clean-dispenser screen: the done button, back to the dispenser settings. */
@Composable
fun PelrovoSettingsBottomBar(languageService: LabelResolver, viewModel: PelrovoViewModel) {
    AppButton(
        modifier = Modifier.fillMaxWidth(),
        text = languageService.getString(Keys.keyOf("Done_Button")),
        onClick = { viewModel.navigateBackToCaldatia() },
    )
}

/** The dialog that asks before leaving without saving: [onConfirm] leaves, [onDismiss] stays. */
@Composable
fun ExitConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ProgramHelpers.showExitNoSaveDialog(onConfirm, onDismiss)
}
