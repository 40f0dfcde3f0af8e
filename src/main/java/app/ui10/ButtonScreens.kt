/*
 * Builds a button showcase screen and a room rename screen with Compose, and parses a JSON object
 * into an ActionEventAction. NavHostScaffold keeps one remembered page state of display flags and
 * hands it to the showcase content. ButtonTypeSection draws a style header, then calls
 * SizedButtons once for LARGE and once for SMALL, and SizedButtons turns each flag into one sample
 * button. The two overloads at the end copy the other page state type into this one and delegate.
 * renameRoomScreen reads the room selection from the view model's store and passes seeded name and
 * index states to its content.
 */
@file:JvmName("ButtonScreens")
package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.button.ButtonStyle
import app.button.ButtonSize as MenuOptionKindB
import app.common.HorizontalGap
import app.ui11.AppText as Text
import app.controls.AppCheckbox as AppThemeWithContent
import app.ui10.RenameRoomContent as MapScreenContent
import app.feed.ui.PageState2 as PageState
import localization.localizedString
import app.input.TextFieldController
import app.map.MapScreen
import app.ui.topbar.rememberBackNavigation
import com.datadog.android.rum.model.ActionEvent.ActionEventAction
import com.datadog.android.rum.model.ActionEvent.ActionEventActionType as ActionEventType
import app.screens2.SnackBarHost
import feedback.rememberSnackbarState
import scaffold.AppScaffold
import components.AppButton as Button
import app.ui.components.parseResource
import app.widgets.rememberScreenScrollState
import theme.AppTheme
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Each flag adds its own sample independently, so one call draws zero to four buttons plus an
 * optional label. All of them share the given style, size and enabled flag and ignore clicks.
 */
@Composable
fun SizedButtons(buttonStyle: ButtonStyle, state: PageState, size: MenuOptionKindB) {
    // Buttons are enabled exactly when showButtonsAsEnabled is true.
    val enabledState = state.showButtonsAsEnabled
    if (state.showSizeLabels) AppThemeSelectAspectRatioHeader("ButtonSize = $size")
    if (state.showTextOnlyButtons)
        Button(
            text = "text",
            style = buttonStyle,
            size = size,
            enabled = enabledState,
            onClick = {},
        )
    if (state.showImageOnlyButtons)
        // Icon-only sample: no text is passed, only the drawable id.
        Button(
            iconId = 2131165662, style = buttonStyle,
            size = size,
            enabled = enabledState,
            onClick = {},
        )
    if (state.showTextPlusImageButtons)
        Button(
            text = "text plus icon",
            iconId = 2131165662, style = buttonStyle,
            size = size,
            enabled = enabledState,
            onClick = {},
        )
    if (state.showInProgressButtons)
        // Loading sample: neither text nor icon is passed, only isLoading = true.
        Button(
            style = buttonStyle,
            size = size,
            isLoading = true,
            enabled = enabledState,
            onClick = {},
        )
}

@Composable
fun NavHostScaffold(navController: NavHostController) {
    val scrollState = rememberScreenScrollState()
    // The flags live in a MutableState created by remember, so they persist across recompositions
    // but start again from these defaults when the screen leaves the composition. At first only
    // the enabled text-plus-icon samples show.
    val pageState =
        remember {
            mutableStateOf(
                PageState(
                    showButtonsAsEnabled = true,
                    showSizeLabels = false,
                    showTextOnlyButtons = false,
                    showImageOnlyButtons = false,
                    showTextPlusImageButtons = true,
                    showInProgressButtons = false,
                )
            )
        }
    // The content receives the MutableState itself rather than its value, so it can both read and
    // replace the flags.
    AppScaffold(
        navController = navController,
        topBar = { ShowcaseTopBar(navController) },
        content = { ButtonShowcaseContent(scrollState, pageState) },
    )
}

@Composable
fun ButtonTypeSection(buttonStyle: ButtonStyle, pageState: PageState) {
    AppThemeSelectAspectRatioHeader("ButtonType = $buttonStyle")
    // Full-width column on the surface colour with 8 dp between children: the large samples come
    // first, then the small ones.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SizedButtons(buttonStyle = buttonStyle, state = pageState, size = MenuOptionKindB.LARGE)
        SizedButtons(buttonStyle = buttonStyle, state = pageState, size = MenuOptionKindB.SMALL)
    }
}

/**
 * The checkbox is controlled. It shows value and reports taps through onClick, so the caller must
 * store the new value for the tick to change. This function makes only the checkbox react to taps;
 * the label is plain text.
 */
@Composable
fun CheckboxWithText(modifier: Modifier, value: Boolean, label: String, onClick: (Boolean) -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        AppThemeWithContent(
            checked = value,
            onCheckedChange = onClick
        )
        HorizontalGap(4.dp)
        Text(
            text = label,
            style = AppTheme.typography.body,
            color = AppTheme.colors.onSurface
        )
        HorizontalGap(4.dp)
    }
}

@Composable
fun renameRoomScreen(roomId: String, actionHandler: ActionViewModel, navController: NavHostController) {
    // collectAsState makes the screen recompose whenever the store's state flow emits.
    val rooms = actionHandler.store.state.asStateFlow()
        .collectAsState(EmptyCoroutineContext).value.selection.rooms
    // The screen only renders when exactly one room is selected.
    if (rooms == null || rooms.size != 1) return
    val roomName = rooms[0].name
    val roomIndex = rooms[0].roomIndex
    // Both states are remembered without keys, so they are seeded once and keep their values if
    // the selected room later changes.
    val nameState = remember { mutableStateOf(roomName) }
    val roomIndexState = remember { mutableStateOf(roomIndex) }
    // Leading and trailing spaces are ignored. With a stored name "Hall", typing "Hall  " gives
    // false and typing "Hall 2" gives true.
    val isChanged = roomName != nameState.value.trim()
    val fieldController = TextFieldController()
    val scope = rememberCoroutineScope()
    val snackbarState = rememberSnackbarState()
    MapScreen(
        modifier = Modifier.imePadding(),
        title = localizedString("Maps_RenameRoom"),
        navigation = rememberBackNavigation(navController::popBackStack),
        snackbarHost = { SnackBarHost(snackbarState.hostState) },
        content = {
            MapScreenContent(
                fieldController = fieldController,
                isChanged = isChanged,
                viewModel = actionHandler,
                roomId = roomId,
                scope = scope,
                snackbarState = snackbarState,
                navController = navController,
                nameState = nameState,
                roomIndexState = roomIndexState,
            )
        },
    )
}

/**
 * Reads a required "type" string and optional fields. Each absent optional field becomes null, and
 * nested objects go through their own parsers.
 */
fun parseActionEvent(jsonObject: JsonObject): ActionEventAction {
    // A missing "type" (get returns null, then a null dereference), a nested field that is not an
    // object, or a non-numeric "loading_time" surfaces as one of the three caught exceptions. Each
    // is rethrown as JsonParseException with the original as its cause.
    try {
        return ActionEventAction(
            type = ActionEventType.fromJson(jsonObject.get("type").asString),
            id = jsonObject.get("id")?.asString,
            loadingTime = jsonObject.get("loading_time")?.asLong,
            target = jsonObject.get("target")?.let { parseActionTarget(it.asJsonObject) },
            frustration = jsonObject.get("frustration")?.let { parseFrustration(it.asJsonObject) },
            error = jsonObject.get("error")?.let { parseActionError(it.asJsonObject) },
            crash = jsonObject.get("crash")?.let { parseActionCrash(it.asJsonObject) },
            longTask = jsonObject.get("long_task")?.let { parseLongTask(it.asJsonObject) },
            resource = jsonObject.get("resource")?.let { parseResource(it.asJsonObject) },
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type ActionEventAction", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ActionEventAction", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ActionEventAction", e)
    }
}

/**
 * [ButtonTypeSection] for the page state of the Java callers (app.feed.ui.PageState,
 * app.navigation.ComposeContentLambda kind 17): the same flags, its group dividers' flag in the
 * place of the size labels' one.
 */
@Composable
fun ButtonTypeSection(buttonStyle: ButtonStyle, pageState: app.feed.ui.PageState) {
    // Arguments are positional, so their order must match PageState's constructor: enabled, size
    // labels, text-only, image-only, text-plus-image, in-progress.
    ButtonTypeSection(
        buttonStyle,
        PageState(
            pageState.showButtonsAsEnabled,
            pageState.showGroupDividers,
            pageState.showTextOnlyButtons,
            pageState.showImageOnlyButtons,
            pageState.showTextPlusImageButtons,
            pageState.showInProgressButtons,
        ),
    )
}

/** [SizedButtons] for the page state of the Java callers (app.feed.ui.PageState, app.navigation.FillElementCompanion kind 16), as [ButtonTypeSection] maps it. */
@Composable
fun SizedButtons(buttonStyle: ButtonStyle, state: app.feed.ui.PageState, size: MenuOptionKindB) {
    // Same positional mapping as the ButtonTypeSection overload above.
    SizedButtons(
        buttonStyle,
        PageState(
            state.showButtonsAsEnabled,
            state.showGroupDividers,
            state.showTextOnlyButtons,
            state.showImageOnlyButtons,
            state.showTextPlusImageButtons,
            state.showInProgressButtons,
        ),
        size,
    )
}
