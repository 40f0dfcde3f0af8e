package app.ui11

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.screens2.AppAlertDialog
import screen.ScreenState
import setup.WifiListItem
import setup.WifiScreenModel

/** The modifier scrolling its content vertically with [state]. */
fun Modifier.verticalScrollWith(state: ScrollState): Modifier = verticalScroll(state)

/** Whether the screen is in landscape orientation now. */
@Composable
fun isLandscape(): Boolean = ViewUtils.isLandscape()

/** The accessibility label of a close button (placeholder key: the label's own name). */
val LabelResolver.closeButtonLabel: String
    get() = text("closeButtonLabel")

/** [AppText] with the style named `textStyle` and a [textAlign]. */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    color: Color,
    textAlign: TextAlign,
) {
    AppText(modifier = modifier, text = text, style = textStyle, color = color, textAlign = textAlign)
}

/** One row per network, its ssid; tapping a row hands the ssid to [onClick]. */
@Composable
fun ListItemsLambda(items: List<WifiListItem>, onClick: (String) -> Unit) {
    for (item in items) {
        Text(
            text = item.ssid,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(item.ssid) }
                .padding(16.dp),
        )
    }
}

/** Whether the Wi-Fi screen is loading (a screen state that is no [WifiScreenModel] is not). */
val ScreenState.isLoading: Boolean get() = (this as? WifiScreenModel)?.isLoading ?: false

/** The Wi-Fi screen's top bar, none for a screen state that is no [WifiScreenModel]. */
val ScreenState.topBar: Any? get() = (this as? WifiScreenModel)?.topBar

/** The leave-setup dialog's title. */
val ScreenState.dialogTitle: TextKey? get() = (this as? WifiScreenModel)?.dialogTitle

/** The leave-setup dialog's message. */
val ScreenState.dialogMessage: TextKey? get() = (this as? WifiScreenModel)?.dialogMessage

/** The leave-setup dialog's confirm (stay) label. */
val ScreenState.dialogConfirmLabel: TextKey? get() = (this as? WifiScreenModel)?.dialogConfirmLabel

/** The leave-setup dialog's action (leave) label. */
val ScreenState.dialogActionLabel: TextKey? get() = (this as? WifiScreenModel)?.dialogActionLabel

/** The networks the Wi-Fi screen offers. */
val ScreenState.wifiNetworks: List<WifiListItem> get() = (this as? WifiScreenModel)?.networks ?: emptyList()

/** Hands the user's pick of the network [ssid] to the store. */
fun ActionViewModel.onNetworkSelected(ssid: String) {
    dispatch(setup.WifiNetworkSelected(ssid))
}

/** The Wi-Fi screen's bottom bar: scan again (the view model's refresh), where the state labels that action. */
@Composable
fun WifiScreenActions(resolver: LabelResolver, screenState: ScreenState, viewModel: ActionViewModel) {
    val labelKey = (screenState as? WifiScreenModel)?.refreshLabel ?: return
    Button(onClick = { viewModel.launchRequest() }, modifier = Modifier.fillMaxWidth()) {
        Text(resolver.text(labelKey))
    }
}

/** The Wi-Fi screen's body: the networks found, scrolled with [scrollState]. */
@Composable
fun WifiScreenContent(
    scrollState: ScrollState,
    resolver: LabelResolver,
    screenState: ScreenState,
    onNetworkSelected: (String) -> Unit,
) {
    Column(modifier = Modifier.verticalScroll(scrollState)) {
        NetworkList(onNetworkSelected, Modifier.fillMaxWidth(), screenState.wifiNetworks)
    }
}

/**
 * The app's alert dialog in the Wi-Fi screen's form: [confirmLabel] runs [onConfirm], [actionLabel]
 * runs [onAction], dismissing runs [onDismiss].
 */
@Composable
fun WifiAlertDialog(
    visible: Boolean,
    title: String,
    text: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    actionLabel: String,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    AppAlertDialog(
        showAlert = visible,
        title = title,
        message = text,
        negativeButtonLabel = actionLabel,
        onClickNegativeAction = onAction,
        positiveButtonLabel = confirmLabel,
        onClickPositiveAction = onConfirm,
        onDismissRequest = onDismiss,
    )
}
