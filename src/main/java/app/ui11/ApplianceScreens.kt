/*
 * Composable screens and pieces for appliances: a muted note row, an editor row laid out through
 * ButtonBar, a rename screen, a list screen and a fan speed screen, plus a JSON reader for
 * ActionEventView. The screens read view model state by collecting StateFlows with collectAsState,
 * so a new value recomposes the screen that reads it. FullPanel hosts the rename and fan speed
 * screens, with a top bar whose back entry pops the NavController back stack. FanSpeedScreen also
 * reads a side-effect flow and shows its message as a snackbar. fromJson rethrows Gson access
 * failures as JsonParseException.
 */
package app.ui11

import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import app.account.ActionDispatcher2 as ActionDispatcher
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import app.api.Keys
import app.assisted.rememberOverlayBounds
import app.boost4.HoodFanSpeedViewModel
import app.brightness.BrightnessState
import app.buttons.ButtonBar
import app.buttons.ButtonConfig
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import app.compose.DependencyScope
import app.connectivity2.LabelResolver
import localization.Localizer
import app.connectivity2.ResourceStrings
import app.di.lambdas.ClickableCardContent
import app.display.mode.HighPowerMode
import app.editor.EditorHandle
import ui.messages.MessageSeverity
import app.navigation.ScreenContent
import app.navigation.SwitchComposeLambda
import app.remote.ui.ObserveSettingsCoroutine
import app.selection.SelectionState
import app.billing.ui.SettingsComposables
import app.temperature2.ComposeLambdaWrapper
import theme.AppTheme
import topbar.TopBarType
import app.ui.actions.StringCallTask
import widgets.IconViews as IconView
import app.ui5.CustomInsets
import app.ui5.FullPanel
import app.ui5.NoInsets
import analytics.ApplianceNameUpdate
import auth.signin.SignInClientFactory
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import datepicker.ComposeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.koinInject
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.compose.koinViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.datadog.android.rum.model.ActionEvent
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import app.ui5.NoInsets.INSTANCE as NoInsets

object ApplianceScreens {

    /**
     * Draws a tooltip icon followed by the text for the "Note_AutoSense_Deactivated" key. Both use
     * the muted content color, and the row is top-aligned so that text wrapping onto several lines
     * starts level with the icon.
     */
    @Composable
    fun showAutoSenseDeactivatedNote(labelResolver: LabelResolver) {
        Row(
            modifier = Modifier.padding(
                horizontal = AppTheme.spacing.gutter,
                vertical = AppTheme.spacing.inset
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val icon = painterResource(R.drawable.icon_vector_tooltip_large)
            val color = AppTheme.colors.contentMuted
            IconView.Image(
                painter = icon,
                tint = ColorFilter.tint(color),
            )
            val text = ResourceStrings.getString2(Keys.keyOf("Note_AutoSense_Deactivated"))
            // The start padding of iconGap is the only spacing between icon and text, because the
            // row uses Arrangement.Start.
            AppText.Text(
                modifier = Modifier.padding(start = AppTheme.spacing.iconGap),
                text = text,
                style = AppTheme.typography.caption,
                color = AppTheme.colors.contentMuted
            )
        }
    }

    /**
     * Builds one ButtonBar layout. Its config carries an ActionDispatcher made from the callbacks,
     * and its content is a ClickableCardContent holding the display values.
     */
    @Composable
    fun ApplianceEditorContent(
        modifier: Modifier = Modifier,
        icon: Int? = null,
        iconTint: Color? = null,
        label: String,
        currentText: String,
        placeholder: String = "",
        buttonText: Color? = null,
        buttonColor: Boolean = true,
        isEnabled: Boolean = false,
        insertSeparators: () -> Unit = {},
        contentDescription: EditorHandle? = null,
        icon2: Int = Int.MAX_VALUE,
        onSubmit: String? = null,
        maxLines: (String) -> Unit = {}
    ) {
        // There are no keys, so one SelectionState is kept across recompositions for as long as
        // this call stays in composition.
        val iconState = remember { SelectionState() }
        // A null iconTint falls back to contentPrimary before it is turned into a tint filter.
        val baseColor = iconTint ?: AppTheme.colors.contentPrimary
        val filteredColor = ColorFilter.tint(baseColor)
        // The dispatcher is rebuilt only when one of these four keys changes, so it sees the
        // current callbacks and the same iconState.
        val updateHandler = remember(insertSeparators, iconState, contentDescription, maxLines) {
            ActionDispatcher(iconState, insertSeparators, contentDescription, maxLines)
        }
        val containerSettings = CardDefaults
        val settingsList = Arrangement.Start
        // The flag is inverted: with the default buttonColor = true, the layout receives enabled =
        // false, and only buttonColor = false gives true.
        val enabled = !buttonColor
        ButtonBar.Layout(
            modifier,
            ButtonConfig(containerSettings, settingsList, updateHandler),
            enabled,
            ClickableCardContent(
                icon,
                buttonText,
                isEnabled,
                filteredColor,
                placeholder,
                currentText,
                label,
                onSubmit.orEmpty(),
                icon2
            )
        )
    }

    /**
     * Reads the selected appliance from the action handler state and renders nothing if none is
     * selected. It runs the settings observer as an effect and shows a FullPanel with an inline
     * top bar, a back entry and rename content built from the appliance.
     */
    @Composable
    fun RenameApplianceScreen(
        viewModel: ActionViewModel,
        navController: NavController
    ) {
        val labelResolver = Localizer()
        val snackbarController = SignInClientFactory.rememberSignInState()
        val stateFlow = viewModel.actionHandler.mutableState
        val stateFlow2 = stateFlow.asStateFlow()
        // The StateFlow is collected with Dispatchers.Main as context. Its current value is the
        // first one used, so the appliance list is available in the first composition.
        val stateFlow3 = stateFlow2.collectAsState(Dispatchers.Main)
        val applianceListState = stateFlow3.value.coreState.appliances
        // This early return happens before any effect is set up, so without a selected appliance
        // no observer runs and no panel is drawn.
        val appliance = applianceListState.selectedAppliance() ?: return
        val lifecycleOwner = LocalLifecycleOwner.current
        val callbackValue = remember(viewModel, navController, labelResolver, snackbarController) {
            ObserveSettingsCoroutine(viewModel, navController, labelResolver, snackbarController)
        }
        // The effect is keyed on the lifecycle owner and the remembered observer. It restarts when
        // either changes and is cancelled when the screen leaves composition.
        LaunchedEffect(lifecycleOwner, callbackValue)
        // imePadding is applied after the overlay bounds, so the panel's content is lifted above
        // the on-screen keyboard.
        val modifier = Modifier.rememberOverlayBounds().imePadding()
        val onBack = HighPowerMode
        val contentDescription = TopBarType.INLINE
        val labelKey = DependencyScope.headerText("Meatball_RenameAppliance_Header")
        val overlayEntry = ComposeUtils.createEntry(false, navController::popBackStack, "TopNavBar back button", 4)
        val insets = NoInsets
        val composableContent = ScreenContent(appliance, labelResolver, applianceListState, viewModel)
        val backHandlerEnabled = SwitchComposeLambda(snackbarController, 13)
        FullPanel(
            modifier = modifier,
            topBarType = contentDescription,
            topBarLabel = labelKey,
            topBarEntry = overlayEntry,
            connectedDialog = backHandlerEnabled,
            onBack = onBack,
            insets = insets,
            content = composableContent
        )
    }

    /**
     * Wraps SettingsComposables, built from the actions, brightness state, resolver and view
     * model, in a ButtonBar that uses the CardDefaults card style.
     */
    @Composable
    fun ApplianceListScreen(
        actions: ArrayList<*>,
        viewModel: HoodFanSpeedViewModel,
        brightnessState: BrightnessState,
        labelResolver: LabelResolver
    ) {
        val composableContent = SettingsComposables(actions, brightnessState, labelResolver, viewModel)
        ButtonBar.Layout(
            buttonParams = ButtonParams(kind = CardDefaults),
            composableContent = composableContent
        )
    }

    @Composable
    fun FanSpeedScreen(
        navController: NavController,
        applianceKey: String
    ) {
        // Keyed on applianceKey, so the parameters source is rebuilt only when a different
        // appliance is shown.
        val pressCallback = remember(applianceKey) {
            StringCallTask(applianceKey, 13)
        }
        // The lambda's result is cast to ParametersHolder. If StringCallTask returns any other
        // type, a ClassCastException is thrown when Koin resolves the view model.
        val viewModel = koinViewModel<HoodFanSpeedViewModel>(parameters = { pressCallback() as ParametersHolder })
        val viewStateValue = viewModel.state.collectAsState().value
        // sideEffectFlow is cast to StateFlow, so collectAsState can start from its current value
        // and needs no separate initial value.
        val targetValue = (viewModel.sideEffectFlow as StateFlow<ApplianceNameUpdate>).collectAsState().value

        val labelResolver = koinInject<LabelResolver>()
        val snackbarController = SignInClientFactory.rememberSignInState()

        // A pending update is shown once as a snackbar and then cleared.
        if (targetValue.shouldShow) {
            // Only MessageSeverity.WARNING maps to the warning log level; any other severity is
            // shown at INFO.
            when (targetValue.severity) {
                MessageSeverity.WARNING -> {
                    snackbarController.showSnackbar(LogLevel2.WARNING, targetValue.message)
                }
                else -> {
                    snackbarController.showSnackbar(LogLevel2.INFO, targetValue.message)
                }
            }
            viewModel.resetState()
        }

        val topBarLabel = ComposeUtils.formatLabel(labelResolver, "Remote_FanSpeed_NoPlaceholder")
        val backEntry = ComposeUtils.createEntry(false, navController::popBackStack, null, 6)
        val topPadding = AppTheme.spacing.inset
        val bottomPadding = AppTheme.spacing.gap
        // PaddingValues takes start, top, end, bottom in that order, so inset is applied
        // horizontally and gap vertically.
        val modifier = CustomInsets(
            PaddingValues(topPadding, bottomPadding, topPadding, bottomPadding)
        )

        // No modifier or onBack is given here, so FullPanel uses its own defaults for those,
        // unlike in RenameApplianceScreen.
        FullPanel(
            topBarLabel = topBarLabel,
            topBarEntry = backEntry,
            connectedDialog = ComposeLambdaWrapper(snackbarController, 4),
            insets = modifier,
            content = SettingsComposables(viewStateValue, labelResolver, viewModel, 26)
        )
    }

    /**
     * "id" and "url" are required; "referrer", "name" and "in_foreground" are optional. For
     * example, {"id":"a","url":"u"} gives a view with referrer, name and inForeground all null.
     */
    fun fromJson(json: JsonObject): ActionEvent.ActionEventView {
        try {
            // If "id" is missing, get returns null and the non-null call throws
            // NullPointerException, which is rethrown below as JsonParseException.
            val id = json.get("id").asString
            // The safe call covers an absent key. An explicit JSON null here is a JsonNull
            // element, not Kotlin null, so it is filtered out first and also becomes null.
            val referrer = json.get("referrer")?.takeUnless { it.isJsonNull }?.asString
            val url = json.get("url").asString
            val name = json.get("name")?.takeUnless { it.isJsonNull }?.asString
            // asBoolean reads the primitive as a boolean, so only the boolean values of
            // "in_foreground" become true or false here.
            val inForeground = json.get("in_foreground")?.takeUnless { it.isJsonNull }?.asBoolean
            return ActionEvent.ActionEventView(id, referrer, url, name, inForeground)
        } catch (ex: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type View", ex)
        } catch (ex: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type View", ex)
        } catch (ex: NullPointerException) {
            throw JsonParseException("Unable to parse json into type View", ex)
        }
    }

    /**
     * The appliance screen in the compiled form app.actions.ActionRouter calls (the changed flags first). No
     * file gives its content: it shows its title key and a back button.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ApplianceScreen(changed: Int, viewModel: app.actions2.ActionViewModel, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
        // Only the route name, the NavController, the composer and the changed flags are
        // forwarded; the view model is not passed on.
        app.navigation9.showPlainDestination("ApplianceScreen", navController, composer, changed)
    }
}
