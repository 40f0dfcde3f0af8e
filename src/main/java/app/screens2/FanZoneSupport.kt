package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.norterex.LearnHoweState
import app.state.SettingsState
import app.ui11.ViewUtils
import app.viewmodel2.FlowViewModel
import java.util.WeakHashMap
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import topbar.TopBarType

/** Clickable that ignores a second tap while the first is handled; only while [enabled]. */
fun Modifier.clickableSingle(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { longArrayOf(0L) }
    clickable(enabled = enabled) {
        val now = System.currentTimeMillis()
        if (now - lastClick[0] >= 500L) {
            lastClick[0] = now
            onClick()
        }
    }
}

/** Shows this text as a small label, when it is not empty. */
@Composable
fun String.showOptionalText(modifier: Modifier = Modifier) {
    if (isNotEmpty()) {
        Text(text = this, style = MaterialTheme.typography.labelSmall, modifier = modifier)
    }
}

/** The text styles of the fan zone cards. */
object FanTypography {
    val caption: TextStyle
        @Composable get() = MaterialTheme.typography.bodySmall

    val body: TextStyle
        @Composable get() = MaterialTheme.typography.bodyMedium
}

/** The colour value of the swatch without a colour (Color's lettered Transparent constant). */
val Color.Companion.k: Color
    get() = Color.Transparent

/**
 * Starts the semantics of a screen's context. The context carries nothing the semantics need, so
 * nothing is set.
 */
fun ViewUtils.startContext(context: Context) = Unit

/** A border drawn [border] wide in [color]. */
class BorderToken(val border: Dp, val color: Color)

/** A string of the app's label table, by [key]. */
class AppStringResource(val key: String)

/** The space around a list of [AppStringResource] items: the list's item gap. */
fun List<AppStringResource>.ListSpace(): Dp = if (isEmpty()) 0.dp else 8.dp

/** A close (or back) action that calls [onClick]. */
fun NavigationAction(onClick: () -> Boolean): () -> Unit = { onClick() }

/**
 * Acts on the remote-control panel's state: once remote control is enabled for a signed-in user
 * there is nothing left to learn, so the panel closes.
 */
fun activateAction(isLoggedIn: Boolean, state: LearnHoweState, navController: NavController) {
    if (isLoggedIn && state.isRemoteControlEnabled) {
        navController.popBackStack()
    }
}

/** The remote-control panel's body: how to enable remote control, or that it is enabled. */
@Composable
fun PanelContent(state: LearnHoweState, resolver: LabelResolver) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val key = if (state.isRemoteControlEnabled) "RemoteControl_Enabled" else "RemoteControl_Disabled"
        Text(text = resolver.getString(Keys.keyOf(key)), style = MaterialTheme.typography.bodyLarge)
    }
}

/** The kinds of a panel's top bar. */
enum class PanelType {
    INLINE,
    CENTRED,
    LARGE,
}

/** The actions of the settings screens (open source licenses among them). */
class SettingsActions

/** The app store's state as the settings screens read it. */
class SettingsDataStore(val state: StateFlow<SettingsState>)

private val settingsStores = WeakHashMap<FlowViewModel, SettingsDataStore>()

/** The settings view of the app store. */
val ActionViewModel.dataStore: SettingsDataStore
    get() = synchronized(settingsStores) {
        settingsStores.getOrPut(dispatcher) {
            SettingsDataStore(
                dispatcher.state.map { it as SettingsState }
                    .stateIn(dispatcher, SharingStarted.Eagerly, dispatcher.currentState as SettingsState),
            )
        }
    }

/** The open source licenses entry of the settings list: a tap opens the app's licenses. */
@Composable
fun openSourceLicenseItems(
    labelResolver: LabelResolver,
    onOpenSourceLicensesApp: () -> Unit,
    settingsState: SettingsState,
    settingsActions: SettingsActions,
) {
    Text(
        text = labelResolver.getString(Keys.keyOf("Profile_OpenSourceLicences")),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenSourceLicensesApp).padding(16.dp),
    )
}

/** A panel of [type] under the title [titleRes], closed by [onClose], listing its [items]. */
@Composable
fun FullPanel(
    type: PanelType,
    titleRes: String,
    onClose: () -> Unit,
    items: @Composable () -> Unit,
) {
    Ui5FullPanel(
        topBarType = when (type) {
            PanelType.INLINE -> TopBarType.INLINE
            PanelType.CENTRED -> TopBarType.CENTRED
            PanelType.LARGE -> TopBarType.LARGE
        },
        title = titleRes,
        onClose = onClose,
        content = items,
    )
}
