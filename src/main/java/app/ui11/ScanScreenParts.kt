package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.screen.scaffold.AppScreen as ScaffoldScreen
import app.settings.pelrovo.PelrovoScreen
import galrora.PelrovoEstimator
import scan.ScanAction
import topbar.TopBarType

// The parts of the scan screen (app/ui11/AcceptHeader.kt's ScanScreen).

/** The commands the scan screen's locked-mode instructions hand to the store. */
enum class LockedModeCommand { START_LOCKED_MODE, START_NIGHT_MODE, START_CALIBRATE_FILL_LIGHTS }

fun ActionViewModel.startLockedMode() = dispatch(LockedModeCommand.START_LOCKED_MODE)

fun ActionViewModel.startNightMode() = dispatch(LockedModeCommand.START_NIGHT_MODE)

fun ActionViewModel.startCalibrateFillLights() = dispatch(LockedModeCommand.START_CALIBRATE_FILL_LIGHTS)

/** Logs the view of [screen] (a screen_view event named after it). */
@Suppress("UnusedReceiverParameter")
@Composable
fun PelrovoEstimator.logScreen(screen: PelrovoScreen) {
    TrackScreenView(AnalyticsEvent(4, "screen_view", mapOf("screen_name" to screen.name, "screen_class" to screen.name)))
}

/** How many top actions show in the top bar. */
@JvmInline
value class TopActionVisibleMaxNumber(val value: Int)

/**
 * A screen with an inline top bar ([title], [topActions]); while [placeholder] is set a progress
 * indicator stands in for [content], which scrolls when [scrollable].
 */
@Composable
fun AppScreen(
    title: String,
    scrollable: Boolean,
    topActions: @Composable RowScope.() -> Unit,
    placeholder: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    ScaffoldScreen(
        headerStyle = TopBarType.INLINE,
        title = title,
        navigationAction = null,
        topBarActions = topActions,
        bottomBar = {},
        content = {
            if (placeholder) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                val modifier = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
                Column(modifier.fillMaxWidth(), content = content)
            }
        },
    )
}

/**
 * The top bar's actions: at most [visibleMaxNumber] of [actions], one place of them kept for the
 * help action where [supportsNavigationHelpAction] is set (it hands the help request to the store).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RowScope.AppTopActions(
    actions: List<ScanAction>,
    visibleMaxNumber: TopActionVisibleMaxNumber,
    supportsNavigationHelpAction: Boolean,
    labelResolver: LabelResolver,
    viewModel: ActionViewModel,
) {
    val places = if (supportsNavigationHelpAction) visibleMaxNumber.value - 1 else visibleMaxNumber.value
    actions.take(places.coerceAtLeast(0)).forEach { action ->
        TextButton(onClick = action.onClick) { Text(action.label) }
    }
}

/** The early-access banner: one button per app action. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AppPelrovoEarlyAccessBanner(appActions: List<ScanAction>, labelResolver: LabelResolver) {
    Column(Modifier.fillMaxWidth()) {
        appActions.forEach { action ->
            OutlinedButton(onClick = action.onClick, modifier = Modifier.fillMaxWidth()) { Text(action.label) }
        }
    }
}

/**
 * The steps that enable the locked mode of the [pelrovoHardwareType]: the permissions and
 * Bluetooth asked for first, then the modes to start. Each label is the text of the key named
 * after its step.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EnablePelrovoLockedModeInstructions(
    pelrovoHardwareType: String,
    requestLocationPermission: () -> Unit,
    requestNearbyDevicesPermission: () -> Unit,
    requestEnableBluetooth: () -> Unit,
    requestCameraPermission: () -> Unit,
    startLockedMode: () -> Unit,
    startNightMode: () -> Unit,
    startFillLights: () -> Unit,
) {
    val steps = listOf(
        "requestLocationPermission" to requestLocationPermission,
        "requestNearbyDevicesPermission" to requestNearbyDevicesPermission,
        "requestEnableBluetooth" to requestEnableBluetooth,
        "requestCameraPermission" to requestCameraPermission,
        "startLockedMode" to startLockedMode,
        "startNightMode" to startNightMode,
        "startFillLights" to startFillLights,
    )
    Column(Modifier.fillMaxWidth()) {
        steps.forEach { (key, onClick) ->
            OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(ResourceStrings.getString(key)) }
        }
    }
}
