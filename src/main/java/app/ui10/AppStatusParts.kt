package app.ui10

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.ViewModel
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView
import app.bottomsheet.SheetState
import app.button.ButtonStyle
import app.coldstorage.BoostMode
import components.AppButton
import org.koin.androidx.compose.koinViewModel

/** The view model of type [T] that Koin gives the screen. */
@Composable
inline fun <reified T : ViewModel> resolveViewModel(): T = koinViewModel()

/** Reports the screen view [event] once the screen is shown. */
@Composable
fun TrackAnalyticsEvent(event: AnalyticsEvent) = TrackScreenView(event)

/** A button of the design system in [style], labelled [text]. */
@Composable
fun ButtonContent(modifier: Modifier = Modifier, text: String, style: ButtonStyle, onClick: () -> Unit) {
    AppButton(modifier = modifier, text = text, style = style, onClick = onClick)
}

/** [text] in the theme's [color] and [style]. */
@Composable
fun ThemedText(text: String, modifier: Modifier = Modifier, color: Color, style: TextStyle) {
    Text(text = text, modifier = modifier, color = color, style = style)
}

/**
 * The boost sheet as the bottom-sheet content calls it: its controls are enabled unless the sheet
 * is still loading ([loadingMeat]); the sheet's new state is handed on as its [SheetState].
 */
@Composable
fun BoostBottomSheet(
    viewModel: ActionViewModel?,
    selectedBoostMode: BoostMode,
    loadingMeat: Boolean,
    setSheetState: (SheetState) -> Unit,
) {
    BoostBottomSheet(
        actionViewModel = viewModel,
        selectedBoostMode = selectedBoostMode,
        isEnabled = !loadingMeat,
        setSheetState = { setSheetState(it.type) },
    )
}
