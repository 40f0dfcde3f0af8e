/*
 * Renders the settings flow for editing a tank label and a read-only label info screen, and also
 * holds two standalone helpers: a JSON parser for a Datadog action target and a bounds comparison.
 * EditTankLabelScreen logs a screen view and tells PelrovoViewModel once that editing has started.
 * It then collects the view model's state and snackbar events and hands that state to
 * EditTankLabelContent inside a showcase page whose title and close action depend on the
 * NameChangeKind. LabelEditor, LabelInfo and LabelIconText are building blocks driven by an
 * EditLabelState and a ChangeLabelData, and they report edits only through the callbacks they are
 * given. Exit confirmation lives in a remembered local flag that the close action sets and the
 * dialog's dismiss clears.
 */
package app.ui10

import com.datadog.android.rum.model.ActionEvent
import app.pelrovo.EditLabelState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.settings.pelrovo.PelrovoScreen as AnalyticsScreen
import app.settings.pelrovo.ScreenInfo as ScreenViewInfo
import app.analytics.AnalyticsEvent
import app.api.Keys
import app.pelrovo.label.EditTankLabelContent
import app.pelrovo.ui.ChangeLabelData
import app.pelrovo.ui2.PelrovoViewModel
import app.pelrovo.ui2.NameChangeKind
import app.galrora.TankSide
import scaffold.AppScaffold
import app.analytics.TrackScreenView as LogAnalyticsEvent
import app.ui11.ProgramHelpers
import app.ui10.StyledText
import app.components.TankLabelButton
import app.widgets.rememberScreenScrollState
import app.connectivity2.LabelResolver
import app.connectivity2.LocalizedStrings
import app.events.CollectSnackbarEvents
import app.feed.ui.ScreenStyle
import app.feed.ui.ShowcasePages
import app.fields.TextFieldTone
import app.input.InputFilterType
import app.labelinfo.TankLabelInfoContent
import app.labelinfo.TankLabelInfoTopBar
import app.ui11.AppText
import app.snackbar.SnackbarController
import theme.AppTheme
import topbar.ActionHandler as TopBarAction
import topbar.BackHandlerState as TopBarNavigation
import app.button.ButtonStyle
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.compose.koinInject

/**
 * A stateless holder with no fields, so its functions can be called in any order and share nothing
 * except what callers pass in.
 */
object TankLabelScreens {
    /**
     * Settings screen for editing a tank label (rename or change content variant).
     *
     * @param labelResolver Label text resolver.
     * @param editLabelCase Whether editing a rename case or change content case.
     * @param tankType Tank side the label belongs to.
     * @param navController Navigation controller.
     * @param viewModel PelrovoViewModel for tank settings.
     * @param snackbarController Snackbar controller for screen messages.
     */
    @Composable
    fun EditTankLabelScreen(
        labelResolver: LabelResolver = koinInject(),
        editLabelCase: NameChangeKind,
        tankType: TankSide,
        navController: NavController,
        viewModel: PelrovoViewModel,
        snackbarController: SnackbarController
    ) {
        // The screen info pairs the analytics screen with the tank side, and its screenName is
        // sent as both screen_name and screen_class.
        val screen = ScreenViewInfo(AnalyticsScreen.PelrovoSettingsTankLabel, tankType)
        LogAnalyticsEvent(
            AnalyticsEvent(
                4,
                "screen_view",
                mapOf("screen_name" to screen.screenName, "screen_class" to screen.screenName)
            )
        )
        // Reading state through a delegate makes this composable recompose whenever the view model
        // emits a new state.
        val state by viewModel.state.collectAsState()

        // Keyed on Unit, so onEditLabelStarted runs once when the screen enters composition and
        // not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.onEditLabelStarted(editLabelCase)
        }
        CollectSnackbarEvents(viewModel) { message, _ -> snackbarController.show(message) }

        // Only the ChangeContent case gets a close action, so in the Rename case back navigation
        // is the only way out.
        val showClose = editLabelCase == NameChangeKind.ChangeContent
        var showExitDialog by remember { mutableStateOf(false) }
        val keyboardController = LocalSoftwareKeyboardController.current
        val rootModifier = Modifier.semantics(mergeDescendants = false) { isTraversalGroup = true }.imePadding()

        // Only the Rename case shows a page title, and ChangeContent passes null.
        val pageTitle = if (editLabelCase == NameChangeKind.Rename) labelResolver.getString("Label_Header") else null

        // Remembering the lambda per navController keeps the same instance across recompositions,
        // so the top bar is not handed a new callback each time.
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        val navigation = TopBarNavigation(onClick = onBack)
        val closeAction = if (showClose) {
            // Closing with unsaved changes asks for confirmation first
            val onClose: () -> Unit = remember { { showExitDialog = true } }
            TopBarAction(onClick = onClose)
        } else null

        ShowcasePages.Screen(
            modifier = rootModifier,
            title = pageTitle,
            navigation = navigation,
            action = closeAction,
            style = ScreenStyle.Default,
        ) {
            // The whole collected state goes to the content together with the keyboard controller,
            // which lets that content hide the soft keyboard itself.
            EditTankLabelContent(state, editLabelCase, viewModel, keyboardController, tankType)
        }

        // The dialog is composed only while the flag is true. Dismissing it clears the flag, and
        // the save path opens the tank settings through the view model.
        if (showExitDialog) {
            val onSave: () -> Unit = remember(viewModel) { { viewModel.openTankSettings() } }
            val onDismiss: () -> Unit = remember { { showExitDialog = false } }
            ProgramHelpers.showExitNoSaveDialog(onSave, onDismiss)
        }
    }

    /**
     * Shows optional info text, then a text field and a save button, both only when an edit state
     * exists. Each user action goes straight to the given callbacks.
     */
    @Composable
    fun LabelEditor(
        isEnabled: Boolean,
        editLabelState: EditLabelState?,
        changeLabel: ChangeLabelData?,
        editLabelCase: NameChangeKind,
        showDelete: Boolean,
        onLabelValueChanged: (String) -> Unit,
        onLabelSaveClick: (EditLabelState) -> Unit
    ) {
        val labelResolver: LabelResolver = koinInject()

        Column(modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingMedium)) {
            // The header and description appear only when changing content and when change data is
            // present.
            if (editLabelCase == NameChangeKind.ChangeContent && changeLabel != null) {
                LabelInfo(changeLabel)
            }

            // Either flag enables saving. For example, isEnabled false with saveLabelButtonEnabled
            // true still enables the button, while a null state leaves only isEnabled.
            val labelEnabled = (isEnabled || editLabelState?.saveLabelButtonEnabled == true)

            // With a null edit state nothing but the optional info block is drawn, so the computed
            // enabled flag goes unused.
            if (editLabelState != null) {
                LabelTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.spacingMedium, bottom = AppTheme.dimens.spacingLarge),
                    text = editLabelState.tankLabel,
                    label = labelResolver.getString("Label_Header"),
                    tone = TextFieldTone.OnSurface,
                    inputFilter = InputFilterType.NAMING_24CHARS,
                    onValueChange = remember(onLabelValueChanged) {
                        { value: String -> onLabelValueChanged(value) }
                    },
                )

                // The button's text comes from LocalizedStrings through a key, unlike the field
                // label, which comes from the resolver.
                TankLabelButton(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.spacingSmall)
                        .align(Alignment.CenterHorizontally),
                    text = LocalizedStrings.getString(Keys.textKey("Save_Button")),
                    style = ButtonStyle.EMPHASIS,
                    enabled = labelEnabled,
                    isLoading = editLabelState.saveLabelButtonProgress,
                    onClick = remember(onLabelSaveClick, editLabelState) {
                        { onLabelSaveClick(editLabelState) }
                    },
                )

                // The warning row needs all three conditions: the Rename case, showDelete set, and
                // non-null change data.
                if (changeLabel != null && showDelete && editLabelCase == NameChangeKind.Rename) {
                    LabelIconText(changeLabel)
                }
            }
        }
    }

    /**
     * Draws the change data's header as an accessibility heading, followed by its description in
     * secondary text.
     */
    @Composable
    fun LabelInfo(changeLabel: ChangeLabelData) {
        val headerModifier = Modifier
            .padding(vertical = AppTheme.dimens.spacingMedium)
            .semantics(mergeDescendants = false) { heading() }
        val headerStyle = AppTheme.typography.titleSmall
        AppText(
            text = changeLabel.header,
            modifier = headerModifier,
            color = AppTheme.colors.textPrimary,
            style = headerStyle,
        )
        StyledText(
            modifier = Modifier.padding(bottom = AppTheme.dimens.spacingMedium),
            text = changeLabel.description,
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textSecondary,
        )
    }

    /**
     * A tinted icon beside the linked-mode warning text. The icon is tinted with the same
     * secondary color as the text.
     */
    @Composable
    fun LabelIconText(changeLabel: ChangeLabelData) {
        Row(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.spacingLarge,
                vertical = AppTheme.dimens.spacingXSmall,
            )
        ) {
            val painter = painterResource(2131166229)
            val tint = AppTheme.colors.textSecondary
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.padding(end = AppTheme.dimens.spacingMedium),
                colorFilter = ColorFilter.tint(tint),
            )
            StyledText(
                modifier = Modifier.padding(bottom = AppTheme.dimens.spacingMedium),
                text = changeLabel.linkedModeWarning,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.textSecondary,
            )
        }
    }

    @Composable
    fun TankLabelInfoScreen(navController: NavController) {
        // The scroll state is created here and handed to the content, while the scaffold is told
        // not to scroll, so scrolling happens inside TankLabelInfoContent alone.
        val scrollState = rememberScreenScrollState()
        AppScaffold(
            navController = navController,
            topBar = { TankLabelInfoTopBar(navController) },
            scrollable = false,
            content = { TankLabelInfoContent(scrollState) },
        )
    }

    /**
     * Parses a DdActionTarget from a JSON object.
     * Extracts "selector", "width", and "height" keys.
     */
    fun fromJson(json: JsonObject): ActionEvent.DdActionTarget {
        // A missing key yields null through the safe call, so any of selector, width or height may
        // be null in the result.
        try {
            val selector = json.get("selector")?.asString
            // A non-numeric width such as "abc" makes asLong throw NumberFormatException, which is
            // rethrown below.
            val width = json.get("width")?.asLong
            val height = json.get("height")?.asLong
            return ActionEvent.DdActionTarget(selector, width, height)
        } catch (e: IllegalStateException) {
            // Each of the three caught exception types is wrapped in a JsonParseException with the
            // same message, and the original is kept as the cause.
            throw JsonParseException("Unable to parse json into type DdActionTarget", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type DdActionTarget", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type DdActionTarget", e)
        }
    }

    /**
     * Two bounds are considered the same layout if their origin, width and height are equal.
     */
    fun RectBounds.isSameLayout(other: RectBounds): Boolean {
        // The check compares values exactly, so two rects of equal size are different layouts if
        // they differ by even one unit in x or y.
        return origin.x == other.origin.x &&
            origin.y == other.origin.y &&
            width == other.width &&
            height == other.height
    }
}
