package app.screens2

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.connectivity2.TrackingDispatcher
import components.BottomSheetLayout as SheetLayout
import scaffold.AppScaffold as BaseAppScaffold
import language.LanguageService
import org.koin.compose.koinInject
import remotecontrol.RemoteControlState
import remotecontrol.RemoteSheet
import snackbar.SnackbarPresenter
import theme.AppTheme
import topbar.MeatballMenuAction
import topbar.TitleStyle
import topbar.TopBarColors
import widgets.formatFanSpeed

/** A section header showing [text]. */
@Composable
fun SectionHeader(modifier: Modifier = Modifier, text: String) {
    SectionHeader(modifier = modifier, title = text)
}

/** One card per remote option of [state]; a tap passes the option's position to [onSelect]. */
@Composable
fun RemoteOptionCards(state: RemoteControlState, onSelect: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        state.options.forEachIndexed { index, option ->
            Text(
                text = option,
                modifier = Modifier.fillMaxWidth().clickable { onSelect(index) }.padding(vertical = 12.dp),
            )
        }
    }
}

/**
 * The remote control screen's bottom sheet while [isSheetOpen]: the fan speed or the timer when
 * the view model asked for them (each request opens the sheet), else the remote options.
 */
@Composable
fun ColumnScope.RemoteBottomSheet(state: RemoteControlState, languageService: LanguageService, isSheetOpen: MutableState<Boolean>) {
    LaunchedEffect(state.sheetRequest) {
        if (state.sheetRequest > 0) isSheetOpen.value = true
    }
    if (!isSheetOpen.value) return
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.panelPadding)) {
        when (state.sheet) {
            RemoteSheet.FAN_SPEED -> Text(text = formatFanSpeed(state.fan.speed, languageService, true))
            RemoteSheet.TIMER -> Text(text = state.fan.timerText)
            RemoteSheet.OPTION, RemoteSheet.NONE -> state.options.forEach { Text(text = it) }
        }
    }
}

/** [components.BottomSheetLayout] whose outside taps do nothing. */
@Composable
fun BottomSheetLayout(sheetContent: @Composable ColumnScope.() -> Unit, content: @Composable () -> Unit) {
    SheetLayout(sheetContent = sheetContent, content = content, onDismiss = {})
}

/** Shows [text] as a short toast. */
fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/** The snackbar host of [presenter]. */
@Composable
fun RemoteSnackbarHost(presenter: SnackbarPresenter) {
    SnackbarHost(hostState = presenter.hostState)
}

/**
 * [scaffold.AppScaffold] over [background], with the "more" [action] in the top bar and
 * [onBackPressed] on the system back. A transparent top bar leaves the background showing.
 */
@Composable
fun AppScaffold(
    title: String?,
    navigationIcon: (@Composable () -> Unit)?,
    action: MeatballMenuAction? = null,
    onBackPressed: (() -> Unit)? = null,
    snackbarHost: @Composable () -> Unit = {},
    background: Brush? = null,
    topBarColors: TopBarColors = TopBarColors.DEFAULT,
    titleStyle: TitleStyle = TitleStyle.INLINE,
    content: @Composable () -> Unit,
) {
    if (onBackPressed != null) BackHandler { onBackPressed() }
    Box(modifier = if (background != null) Modifier.fillMaxSize().background(background) else Modifier.fillMaxSize()) {
        BaseAppScaffold(
            title = title,
            navigationIcon = navigationIcon,
            actions = {
                if (action != null && action.visible) {
                    IconButton(onClick = action.onClick) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
                }
            },
            snackbarHost = snackbarHost,
            content = content,
        )
    }
}

/** A tracker over the app's tracking dispatcher. */
@Composable
fun AnalyticsTracker(): AnalyticsTracker = AnalyticsTracker(koinInject<TrackingDispatcher>())

/** The legal links, label key to address; a tap opens the address and reports the link's [analyticsLabels] entry. */
@Composable
fun LegalLinksList(links: List<Pair<String, String>>, analyticsLabels: List<String>, analyticsTracker: AnalyticsTracker) {
    val uriHandler = LocalUriHandler.current
    Column(modifier = Modifier.fillMaxWidth()) {
        links.forEachIndexed { index, (key, url) ->
            Text(
                text = ResourceStrings.getString2(Keys.keyOf(key)),
                modifier = Modifier.fillMaxWidth().clickable {
                    analyticsLabels.getOrNull(index)?.let { analyticsTracker.track(AnalyticsEvent(it)) }
                    uriHandler.openUri(url)
                }.padding(vertical = 12.dp),
            )
        }
    }
}
