/*
 * Settings screens built with Compose. LightsAndControlsMenu gets a fridge energy view model
 * through a factory that wraps the given checkout model. On every composition it runs
 * handleEvents, which turns flagged save errors and navigation requests into snackbars and
 * back-stack changes. It then shows ambient-lighting and Sabbath toggles whose changes go back to
 * that view model. SettingsPanel lays out a fixed-size card with two temperature steppers around a
 * mode selector and maps every tap to a ZonePanelEvent for the caller. AppLicencesMenu collects
 * the licence list as state and renders it lazily.
 */
@file:JvmName("SettingsScreens2")
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cards.CardContext
import app.elvinor.CheckoutViewModel
import app.elvinor.ElviNorSettingsViewState
import app.elvinor.ElviNorViewModel as FridgeSettingsViewModel
import app.actions2.ActionViewModel
import energy.FridgeEnergyViewModelImpl as ElviNorViewModel
import energy.FridgeEnergyViewModelImpl
import factories.FridgeEnergyViewModelFactory
import app.snackbar.SnackbarController
import snackbar.showSnackbar
import app.snackbar.AppSnackbarHost as SnackbarHost
import navigation.backNavigationIcon
import insets.DefaultContentInsets
import app.api.TextKey
import kotlinx.coroutines.flow.asStateFlow
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import localization.Translations
import licences.LicenceItemFactory
import licences.licenceEntries
import org.koin.compose.koinInject
import panel.ZonePanelEvent
import panel.ZonePanelState
import app.ui5.FullPanel
import app.snackbar.rememberSnackbarController
import app.animation.LogLevel2 as ScanStatus
import theme.AppTheme
import app.listitem.SwitchTrailing as ToggleTrailing
import topbar.TopBarType
import widgets.TaskDetailsOptions
import widgets.hasWarning
import widgets.isAdjustable
import widgets.isLocked
import zones.ZoneMode

/**
 * The minimum font size is style.fontSize times scale, so a 20.sp style with the default 0.1 gives
 * 2.sp. The content runs inside BoxWithConstraints, whose scope exposes the constraints the caller
 * gives.
 */
@Composable
fun StyledText(modifier: Modifier = Modifier, value: String, style: TextStyle, lineCount: Int = 1, alpha: Float = 0.9f, scale: Double = 0.1, index: Int = 5, extraIndex: Int = 2, seed: Color = AppTheme.colors.textPrimary, enabled: Boolean = false) {
    // Smallest font size the text may shrink to.
    val minFontSize = style.fontSize * scale
    BoxWithConstraints(modifier = modifier) {
        ItemToggleLambda(style, enabled, value, seed, index, extraIndex, lineCount, minFontSize, alpha)
    }
}

/**
 * The panel is stateless: it reads everything from state and reports each button press through
 * onEvent as a ZonePanelEvent, so the caller must update state for the display to change.
 */
@Composable
fun SettingsPanel(modifier: Modifier = Modifier, background: CardContext = CardContext.OnSurface, state: ZonePanelState, tint: Color? = null, onEvent: (ZonePanelEvent) -> Unit) {
    // The when is exhaustive over both CardContext values, so adding a new context requires a
    // colour here.
    val backgroundColor = when (background) {
        CardContext.OnSurface -> AppTheme.colors.cardOnSurface
        CardContext.OnBackground -> AppTheme.colors.cardOnBackground
    }
    val cardShape = RoundedCornerShape(AppTheme.shapes.cardCorner)
    val borderColor = AppTheme.colors.cardBorder
    val borderWidth = AppTheme.borders.card.width
    // A disabled panel is only drawn at ContentAlpha.disabled. Modifier.alpha does not block
    // input, so the steppers receive isEnabled separately.
    Column(
        modifier = modifier.fillMaxWidth().alpha(if (state.isEnabled) 1f else ContentAlpha.disabled),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card has a fixed size of 343 by 212 dp. Clip comes before border and background so
        // both follow the rounded corners.
        Box(
            modifier = Modifier
                .semantics { }
                .width(343.dp)
                .height(212.dp)
                .clip(cardShape)
                .border(borderWidth, borderColor, cardShape)
                .background(backgroundColor)
                .padding(AppTheme.dimens.panelPadding)
                .align(Alignment.CenterHorizontally),
        ) {
            // This empty full-size box only carries the mode name as an accessibility state
            // description.
            Box(modifier = Modifier.fillMaxSize().semantics { stateDescription = state.mode.name }) {}
            // Row weights depend on the mode. ZONE gives 1 : 0.8 : 1 out of 2.8, about 36 / 29 /
            // 36 percent. Any other mode gives 1.2 : 0.6 : 1.2 out of 3, so 40 / 20 / 40 percent.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.panelPadding)) {
                val mode = state.mode
                // The arguments are positional, so their order must match TemperatureStepper's
                // parameter list. Lock, warning and adjustability are derived from the same state
                // through extension functions.
                TemperatureStepper(
                    Modifier.weight(if (mode == ZoneMode.ZONE) 1f else 1.2f, fill = true).padding(end = AppTheme.dimens.stepperEndGap),
                    state.firstZoneTemperature,
                    state.firstZoneTarget,
                    state.firstZoneActual,
                    state.isFirstZoneActive,
                    state.isEnabled,
                    state.isAdjustable(),
                    null,
                    state.isLocked(),
                    state.hasWarning(),
                    { onEvent(ZonePanelEvent.DecreaseFirstZone) },
                    { onEvent(ZonePanelEvent.IncreaseFirstZone) },
                )
                // The mode selector receives the whole state and emits only PreviousMode and
                // NextMode.
                ZoneModeSelector(
                    Modifier.weight(if (mode == ZoneMode.ZONE) 0.8f else 0.6f, fill = true),
                    state,
                    null,
                    { onEvent(ZonePanelEvent.PreviousMode) },
                    { onEvent(ZonePanelEvent.NextMode) },
                )
                // This stepper mirrors the first one for the second zone, using the start gap
                // instead of the end gap and the SecondZone events.
                TemperatureStepper(
                    Modifier.weight(if (mode == ZoneMode.ZONE) 1f else 1.2f, fill = true).padding(start = AppTheme.dimens.stepperStartGap),
                    state.secondZoneTemperature,
                    state.secondZoneTarget,
                    state.secondZoneActual,
                    state.isSecondZoneActive,
                    state.isEnabled,
                    state.isAdjustable(),
                    null,
                    state.isLocked(),
                    state.hasWarning(),
                    { onEvent(ZonePanelEvent.DecreaseSecondZone) },
                    { onEvent(ZonePanelEvent.IncreaseSecondZone) },
                )
            }
        }
    }
}

@Composable
fun LightsAndControlsMenu(viewModel: CheckoutViewModel, navController: NavController) {
    // The label resolver comes from Koin and supplies the screen title.
    val labels: LabelResolver = koinInject()
    // The view model is scoped to the current ViewModelStoreOwner, so the factory and the checkout
    // model are used only when no instance exists yet. Later compositions get the stored instance.
    val energyViewModel: ElviNorViewModel = androidx.lifecycle.viewmodel.compose.viewModel<FridgeEnergyViewModelImpl>(factory = FridgeEnergyViewModelFactory(viewModel))
    val viewState = energyViewModel.viewState
    val snackbar = rememberSnackbarController()
    // handleEvents runs before the panel on each composition, so a pending navigation or error is
    // acted on as soon as its flag is seen.
    handleEvents(energyViewModel, navController, snackbar)
    FullPanel(
        isScrollable = false,
        title = ResourceStrings.getString(labels, "MenuItem_LightsAndControls"),
        navigationIcon = backNavigationIcon(onClick = { navController.popBackStack() }),
        snackbarHost = { SnackbarHost(snackbar) },
        insets = DefaultContentInsets,
        content = {
            AmbientAndSabbathSettings(
                labels,
                viewState,
                { energyViewModel.setAmbientLighting(it) },
                { energyViewModel.setSabbathMode(it) },
            )
        },
    )
}

/**
 * A toggle row appears only when its flag is non-null, so a null flag hides that setting entirely.
 */
@Composable
fun AmbientAndSabbathSettings(labels: LabelResolver, state: ElviNorSettingsViewState, onAmbient: (Boolean) -> Unit, onSabbath: (Boolean) -> Unit) {
    Column {
        // The divider follows only the ambient row, so a screen showing just the Sabbath toggle
        // has no divider.
        state.isAccentLightActive?.let {
            TaskDetailsOptions(title = Translations.resolve(TextKey("AmbientLighting_Title")), body = Translations.resolve(TextKey("AmbientLighting_Body")), background = CardContext.OnSurface, trailing = ToggleTrailing(state.isAccentLightActive, true, onAmbient))
            divider(AppTheme.dimens.spacing)
        }
        state.isSabbathModeActive?.let {
            TaskDetailsOptions(title = Translations.resolve(TextKey("SabbathMode_Header")), body = Translations.resolve(TextKey("SabbathMode_Body")), background = CardContext.OnSurface, trailing = ToggleTrailing(it, true, onSabbath))
        }
    }
}

@Composable
fun AppLicencesMenu(viewModel: CheckoutViewModel, navController: NavController) {
    // asStateFlow exposes the licence list read-only, and collectAsState recomposes the panel
    // whenever the list is replaced.
    val licences = viewModel.state.licences.asStateFlow().collectAsState()
    val itemFactory = LicenceItemFactory()
    FullPanel(
        topBarType = TopBarType.INLINE,
        title = ResourceStrings.formatString("AppLicences_Menu"),
        navigationIcon = backNavigationIcon(onClick = { navController.popBackStack() }),
        lazyContent = { licenceEntries(licences.value, itemFactory) },
    )
}

/**
 * Each one-shot event carries a needsProcessing flag. After acting on it, the code writes back a
 * copy with the flag cleared so the next recomposition does not repeat the snackbar or the
 * navigation.
 */
@Composable
fun handleEvents(viewModel: ElviNorViewModel, navController: NavController, snackbar: SnackbarController) {
    val labels: LabelResolver = koinInject()
    // Only a flagged error produces a snackbar and is then cleared. A flagged message that is not
    // an error is left untouched here.
    if (viewModel.saveMessage.needsProcessing && viewModel.saveMessage.isError) {
        snackbar.showSnackbar(kind = ScanStatus.WARNING, message = ResourceStrings.getString(labels, "snackbar_save_failed"))
        viewModel.storeViewModel.value = viewModel.saveMessage.copy(needsProcessing = false)
    }
    if (viewModel.pendingNavigation.needsProcessing) {
        // An empty routeToPop means go back one entry; any other string is navigated to as a
        // route. For example, "" calls popBackStack, while "home" calls navigate("home").
        if (viewModel.pendingNavigation.routeToPop.length == 0) navController.popBackStack() else navController.navigate(viewModel.pendingNavigation.routeToPop)
        viewModel.pendingNavigationState.value = viewModel.pendingNavigation.copy(needsProcessing = false)
    }
}

/**
 * The fridge's lights-and-controls screen over the store's [viewModel]: its settings model is made
 * once per back stack entry.
 */
@Composable
fun SettingsScreen(viewModel: ActionViewModel, navController: NavController) {
    val settingsViewModel = androidx.lifecycle.viewmodel.compose.viewModel { FridgeSettingsViewModel(viewModel) }
    LightsAndControlsMenu(settingsViewModel, navController)
}

/** ApplianceSettingsScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun ApplianceSettingsScreen(controller: app.coldstorage4.ApplianceController, navController: androidx.navigation.NavController, snackbarController: app.snackbar.SnackbarController, composer: androidx.compose.runtime.Composer, changed: Int) {
    // The composer and changed values are passed on unchanged, so this function can stand in
    // wherever the screen is called with them.
    showPlaceholderScreen("ApplianceSettingsScreen", navController, composer, changed)
}

/**
 * The fan setting as DispatchFunction (variant 12) calls it: the state's label in the selected or unselected colour
 * and a switch (on while the fan runs) whose new value goes to [onToggle], unless it loads.
 */
@Composable
fun settingsControl(
    modifier: Modifier,
    theme: app.progress.MaterialTheme,
    state: app.control.ApplianceState,
    colors: mapmodel.Color2,
    onToggle: (Any?) -> Unit,
) {
    androidx.compose.foundation.layout.Row(modifier) {
        androidx.compose.material3.Text(state.accessibilityLabel, color = if (state.fanOn) colors.selected else colors.unselected)
        // The switch is disabled while the state is loading, so no toggle can be sent mid-load.
        // onToggle receives the new checked Boolean as Any?.
        androidx.compose.material3.Switch(checked = state.fanOn, onCheckedChange = { onToggle(it) }, enabled = !state.isLoading)
    }
}
