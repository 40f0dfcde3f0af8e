/*
 * Compose screens for editing a routine's location on a map and for a countdown timer, plus a
 * helper that packs key/value pairs into a Bundle. The location screen reads the view model's
 * store state, keeps marker, camera, search and dialog state locally, and hands all of it as
 * mutable holders to EditLocationContent so the content can write back. The timer screen obtains a
 * TimerViewModel, drains its one-shot events through TimerEffects on every composition, and
 * chooses running or idle content from remainingSeconds and isFinished. The preset and stop
 * buttons call start and stop on that view model, and the override dialog's visibility comes from
 * its uiState.
 */
@file:JvmName("TimerScreensKt")
@file:JvmMultifileClass
package app.ui10

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import topbarstyle.DefaultTopBarStyle
import buttons.ButtonRow
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import countdown.CountdownText
import app.countdown.CountdownSize as TimerTextSize
import designsystem.ActionListItem
import app.ui11.AppText
import editlocation.EditLocationViewModel
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import i18n.LocalizerProvider
import java.io.Serializable
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.asStateFlow
import localization.Localizer
import localization.translate
import app.snackbar.SnackbarType
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import dorralio.TimerUiState
import dorralio.TimerViewModel
import scaffold.DefaultScaffoldStyle
import scaffold.ScreenScaffold
import app.snackbar.SnackbarController
import app.api.textKey
import app.screens2.format
import theme.AppTheme
import topbar.BackHandlerState as NavigationAction
import topbar.TitleMode
import components.ConfirmationDialog
import app.screens2.VerticalSpacer

/**
 * The marker and the camera stay tied together through the three effects below: moving the marker
 * animates the camera, and a camera that comes to rest sets the marker to its target.
 */
@Composable
fun EditLocationScreen(
    navController: NavController,
    viewModel: EditLocationViewModel = koinViewModel(),
) {
    val localizer: Localizer = koinInject()
    val snackbarController = rememberSnackbarController()
    // asStateFlow gives a read-only view of the store's state; collectAsState recomposes the
    // screen on each new state, and options and location are read from that snapshot.
    val state by viewModel.store.state.asStateFlow().collectAsState()
    val options = state.routine.options
    val location = state.routine.location

    // selectedAddress and isLocating use plain remember, so they reset on configuration change,
    // while the dialog flag, query and search flag use rememberSaveable and survive it.
    val selectedAddress = remember { mutableStateOf<String?>(null) }
    val showPermissionDialog = rememberSaveable { mutableStateOf(false) }
    val query = rememberSaveable { mutableStateOf("") }
    val isSearchActive = rememberSaveable { mutableStateOf(false) }
    val isLocating = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Starts at the stored coordinates, or at 0/0 when the routine has none yet.
    val markerPosition = remember {
        mutableStateOf(
            LatLng(
                location?.coordinates?.latitude ?: 0.0,
                location?.coordinates?.longitude ?: 0.0,
            )
        )
    }
    // The initializer runs only when the state is first created, so it uses the starting marker at
    // zoom 15; later marker changes reach the camera only through the animate effect.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(markerPosition.value, 15f)
    }
    val mapUiSettings = remember { mutableStateOf(Xy.c0_2(66)) }

    // Keyed on Unit, this runs once each time the screen enters composition. The device is located
    // only when the routine has no stored location, and isLocating is true for the duration of
    // that call.
    LaunchedEffect(Unit) {
        if (location == null) {
            isLocating.value = true
            // A null result leaves the marker at 0/0; a non-null result replaces it, which
            // restarts the animate effect keyed on the marker.
            viewModel.locateDevice()?.let { markerPosition.value = it }
            isLocating.value = false
        }
        selectedAddress.value = query.value
        focusManager.clearFocus()
    }

    // Keeps the camera on the marker when the marker is moved.
    LaunchedEffect(markerPosition.value) {
        cameraPositionState.animate(CameraUpdateFactory.newLatLng(markerPosition.value))
    }

    // Moves the marker to the camera target once the user stops dragging the map.
    LaunchedEffect(cameraPositionState.isMoving) {
        // The effect restarts on every change of isMoving but acts only when it turns false.
        // Writing the target back restarts the marker effect, which animates toward the position
        // the camera already has.
        if (!cameraPositionState.isMoving) {
            markerPosition.value = cameraPositionState.position.target
        }
    }

    // A tap anywhere on the scaffold clears focus, dismissing whatever input currently holds it.
    ScreenScaffold(
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        sideMargin = false,
        exploreState = TitleMode.INLINE,
        title = localizer.translate(textKey("Routine_EditLocation")),
        navigationAction = NavigationAction(
            onClick = navController::popBackStack,
            contentDescription = "TopNavBar back button",
        ),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        topBarStyle = DefaultTopBarStyle,
        scaffoldStyle = DefaultScaffoldStyle,
        content = {
            EditLocationContent(
                isSearchActive,
                query,
                viewModel,
                showPermissionDialog,
                localizer,
                options,
                isLocating,
                selectedAddress,
                cameraPositionState,
                mapUiSettings,
                markerPosition,
                focusManager,
                location,
                navController,
            )
        },
    )
}

/**
 * Wraps ActionListItem with a fixed icon; the visible text is always the description, and only the
 * spoken content description can differ from it.
 */
@Composable
fun DescriptionItem(
    modifier: Modifier,
    enabled: Boolean,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    // A "-" description is read out as "unavailable" by accessibility services.
    val contentDescription = if (description == "-") {
        // The text comes from LocalizerProvider.localizer rather than an injected localizer.
        LocalizerProvider.localizer.translate(textKey("alttext_Unavailable"))
    } else {
        description
    }
    ActionListItem(
        modifier = modifier,
        icon = 2131166002,
        description = description,
        title = title,
        enabled = enabled,
        onClick = onClick,
        contentDescription = contentDescription,
    )
}

/**
 * viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
 * TimerPresetButtons, which calls viewModel() again, gets this same TimerViewModel.
 */
@Composable
fun TimerHeaderScreen(
    navController: NavController
) {
    val timerViewModel: TimerViewModel = viewModel()
    val uiState = timerViewModel.uiState
    val localizer: Localizer = koinInject()
    val snackbarController = rememberSnackbarController()

    // Called directly in composition, so every recomposition rechecks the view model's event
    // flags.
    TimerEffects(timerViewModel, navController, localizer, snackbarController)

    ScreenScaffold(
        title = localizer.translate(textKey("Timer_Header")),
        navigationAction = NavigationAction(onClick = navController::popBackStack),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        bottomBar = { TimerBottomBar(uiState, timerViewModel) },
        content = {
            if (uiState.remainingSeconds > 0 || uiState.isFinished) {
                // Running content is shown while seconds remain or once the timer has finished;
                // for example, remainingSeconds 0 with isFinished true shows the finished text.
                // Otherwise the idle content with presets appears.
                TimerRunningContent(uiState, localizer)
            } else {
                TimerOffContent(uiState, localizer)
            }
        },
    )

    // Composed after the scaffold on every pass; whether it shows depends only on
    // uiState.showOverrideDialog.
    OverrideTimerDialog(timerViewModel, localizer)
}

@Composable
fun OverrideTimerDialog(
    viewModel: TimerViewModel,
    localizer: Localizer
) {
    // Each dismissal path has its own view model call: the cancel button calls cancelOverride, the
    // confirm button calls confirmOverride, and a dismiss request from outside the buttons calls
    // dismissOverrideDialog.
    val visible = viewModel.uiState.showOverrideDialog
    val title = translate(textKey("Dialog_OverrideWithTimer_Header"))
    val message = translate(textKey("Dialog_OverrideWithTimer_Body"))
    val cancelLabel = translate(textKey("Cancel_Button"))
    val confirmLabel = translate(textKey("SetUse_Button"))
    ConfirmationDialog(
        visible = visible,
        title = title,
        message = message,
        dismissLabel = cancelLabel,
        onDismissClick = {
            viewModel.cancelOverride()
        },
        confirmLabel = confirmLabel,
        onConfirmClick = {
            viewModel.confirmOverride()
        },
        onDismissRequest = {
            viewModel.dismissOverrideDialog()
        },
    )
}

@Composable
fun TimerOffContent(
    uiState: TimerUiState,
    localizer: Localizer
) {
    // Shown only while no timer is set: a description above a row of preset buttons.
    Column(modifier = Modifier.wrapContentSize(Alignment.Center)) {
        AppText(
            modifier = Modifier.padding(
                start = AppTheme.dimens.screenPadding,
                end = AppTheme.dimens.screenPadding,
                bottom = AppTheme.dimens.sectionSpacing,
            ),
            text = translate(textKey("Timer_OvenOff_Description")),
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.textPrimary,
        )
        ButtonRow {
            TimerPresetButtons(localizer, uiState)
        }
    }
}

@Composable
fun TimerRunningContent(
    uiState: TimerUiState,
    localizer: Localizer
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.contentPadding,
                vertical = AppTheme.dimens.itemSpacing,
            ),
            text = if (uiState.isFinished) {
                translate(textKey("Remote_TimerFinished_NoCounter"))
            } else {
                // The turn-off time from uiState is formatted into the localized string; the
                // finished case shows a text without any counter.
                localizer.format(textKey("Oven_Timer_TurnoffIn_Set"), uiState.turnOffTime)
            },
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.textPrimary,
        )
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(AppTheme.dimens.blockSpacing)
        // remainingSeconds becomes a Duration, so 5400 reaches the countdown as 1h 30m; showHours
        // keeps the hour part, and running comes from uiState.isRunning.
        CountdownText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .wrapContentHeight(Alignment.CenterVertically),
            duration = uiState.remainingSeconds.seconds,
            running = uiState.isRunning,
            size = TimerTextSize.BIG,
            showHours = true,
        )
    }
}

/**
 * Picks the typed Bundle put method from each value's runtime type, so the order of the branches
 * decides the method used. Parcelable comes before Serializable, so a class implementing both is
 * stored as Parcelable; CharSequence comes before Serializable, so a String goes through
 * putCharSequence. Arrays are matched before the generic Serializable branch. The Bundle is
 * presized to the pair count.
 */
fun bundleOf(
    vararg pairs: Pair<String, Any?>
): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            // A null value still creates the key, stored as a null String.
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Short -> putShort(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Bundle -> putBundle(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is ShortArray -> putShortArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is Array<*> -> {
                // componentType is non-null because the value is known to be an array; the element
                // class, not the elements, chooses the method.
                val componentType = value.javaClass.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is tested before CharSequence, so arrayOf("a", "b") goes to
                    // putStringArray, while an array whose element class is CharSequence goes to
                    // putCharSequenceArray.
                    String::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value as Serializable)
                    }
                    else -> {
                        // For example, an Array<Any> has element class Object, which matches none
                        // of the tests above and ends here.
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }

            is Serializable -> putSerializable(key, value)
            is IBinder -> putBinder(key, value)
            is Size -> putSize(key, value)
            is SizeF -> putSizeF(key, value)

            else -> {
                // Any other type throws, naming its class and the key; canonicalName can be null
                // for anonymous or local classes, and the message then shows null.
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException(
                    "Illegal value type $valueType for key \"$key\""
                )
            }
        }
    }
}

/**
 * Consumes the one-shot events exposed by the view model and resets each one after handling it.
 */
@Composable
fun TimerEffects(
    viewModel: TimerViewModel,
    navController: NavController,
    localizer: Localizer,
    snackbarController: SnackbarController,
) {
    val snackbarEvent = viewModel.snackbarEvent
    // Reading each .value during composition subscribes this function to it, so a flag set by the
    // view model triggers a recomposition that handles it.
    if (snackbarEvent.value.show) {
        snackbarController.show(SnackbarType.INFO, snackbarEvent.value.message)
        // Clearing the flag right after handling it keeps the next recomposition from showing the
        // same snackbar again; the same pattern follows for each event.
        snackbarEvent.value = snackbarEvent.value.copy(show = false)
    }
    val closeEvent = viewModel.closeEvent
    if (closeEvent.value.close) {
        // Closing pops one entry from the back stack, then clears the flag so the pop is not
        // repeated.
        navController.popBackStack()
        closeEvent.value = closeEvent.value.copy(close = false)
    }
    val saveFailedEvent = viewModel.saveFailedEvent
    if (saveFailedEvent.value.show) {
        // The save-failure message is a fixed localized string shown as a warning, unlike the info
        // snackbar, whose text comes from the event.
        snackbarController.show(SnackbarType.WARNING, localizer.translate(textKey("snackbar_save_failed")))
        saveFailedEvent.value = saveFailedEvent.value.copy(show = false)
    }
    val navigationEvent = viewModel.navigationEvent
    if (navigationEvent.value.navigate) {
        // An empty route means "go back up" instead of opening a destination.
        if (navigationEvent.value.route.isEmpty()) {
            navController.navigateUp()
        } else {
            navController.navigate(navigationEvent.value.route)
        }
        // The flag is cleared whether the event navigated up or to a route.
        navigationEvent.value = navigationEvent.value.copy(navigate = false)
    }
}

/** The preset timer lengths, in minutes (placeholder lengths: no file gives them). */
private val timerPresetMinutes = listOf(15, 30, 60, 120)

/**
 * One button per preset length; a tap starts a timer of that length on the screen's
 * [TimerViewModel] (which asks first when a timer runs).
 */
@Composable
fun TimerPresetButtons(
    localizer: Localizer,
    uiState: TimerUiState,
) {
    val timerViewModel: TimerViewModel = viewModel()
    // Each label formats the minute count as a string, so 15 becomes "15" in the localized text.
    // The style is subtle while a timer runs and emphasis otherwise, and a tap passes the minutes
    // to start.
    timerPresetMinutes.forEach { minutes ->
        buttons.Button(
            title = localizer.getFormattedString(textKey("Timer_Preset_Minutes"), minutes.toString()),
            size = if (uiState.isRunning) app.button.ButtonStyle.SUBTLE else app.button.ButtonStyle.EMPHASIS,
            onClick = { timerViewModel.start(minutes) },
        )
    }
}

/** Below a running or finished timer: the button that stops it; nothing while no timer is set. */
@Composable
fun TimerBottomBar(
    uiState: TimerUiState,
    viewModel: TimerViewModel,
) {
    // The stop button appears for both running and finished timers; with neither flag set, the
    // bottom bar emits nothing.
    if (uiState.isRunning || uiState.isFinished) {
        ButtonRow {
            buttons.Button(
                title = translate(textKey("Timer_Stop_Button")),
                onClick = { viewModel.stop() },
            )
        }
    }
}
