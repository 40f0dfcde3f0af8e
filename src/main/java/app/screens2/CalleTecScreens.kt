/*
 * Renders Compose screens for editing favourite shortcuts and for the food sensor, and builds the
 * card model that summarises a fridge appliance. The screens get their view models from Koin, read
 * state from them, and hand content, footer and overlay lambdas to a shared panel container that
 * supplies the top bar and back navigation. One-shot events from the food sensor view model are
 * handled during composition: the code checks a needsProcessing flag, acts on it, then writes the
 * flag back to false so the event fires only once. buildApplianceCard is not composable: it picks
 * a title through one ordered chain of checks and a status body through a second chain.
 * createCompositeType merges resolved types into one result.
 */
@file:JvmName("CalleTecScreens")
package app.screens2
import app.actions2.ActionViewModel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.display.mode.PowerModeSetting
import app.display.mode.LowPowerMode
import app.coldstorage.PowerState
import app.analytics.FavouriteScreenType
import app.analytics.tracker
import app.api.textKey
import app.appliance.model.Appliance2 as Appliance
import app.appliance.model.ConnectionState
import app.appliance.model.DetailsStatusBody
import app.appliance.model.TextStatusBody
import app.cards.DetailItem
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.FridgeCavityType
import app.ui10.ApplianceHelpers
import app.components.CavityHelpers
import app.components.ComposeNodeUpdater
import app.components.StatusBody
import app.components.TokenImage
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.editor.EditorMode
import app.editor.ShortcutInfo
import app.editor.ShortcutUiModel
import app.favorite.Favorite
import app.favorites.FavoriteEditor
import app.calletec.SavingTemperatureState
import app.calletec.SavingTemperatureViewModel
import app.format.DurationFormat
import app.hints.CalleTecInfoBox
import app.holiday.HolidayModeFormatter
import app.image.ImageSize
import app.ui5.FullPanel as PanelContainer
import shortcut2.ApplianceShortcutViewState
import shortcut2.ShortcutEditViewModel
import app.snackbar.SnackbarType
import app.snackbar.showSnackbar
import app.surface.Surface
import theme.AppTheme
import topbar.BackHandlerState as TopBarNavigation
import topbar.TopBarType
import app.types.CompositeNode
import app.types.CompositeWrapper
import app.types.EmptyType
import app.types.Type
import app.types.TypeResolver2 as TypeResolver
import app.types.util.nonEmptyTypes
import app.ui.AnalyticsEvent
import app.ui11.AppText
import app.ui.resources.ResourceUtils.dpToPx
import appliance.state.MelroZa
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Composable that displays the food image header
 */
@Composable
fun FoodImageHeader(selectedFood: ShortcutInfo) {
    // Centres the image and the title horizontally and leaves a large gap below them, separating
    // the header from whatever follows.
    Column(
        modifier = Modifier
            .padding(bottom = AppTheme.spacing.large)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image appears only when an icon name is present, while the title is always shown, so
        // a shortcut with no icon still gets a text header.
        if (selectedFood.iconName.isNotEmpty()) {
            // The image area is 256 dp, and defaultSize passes the same 256 dp converted to
            // pixels, so the loaded image matches the space it fills.
            TokenImage(
                name = selectedFood.iconName,
                tintColor = selectedFood.iconTint,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(256.dp)
                    .width(256.dp),
                contentScale = ContentScale.Fit,
                defaultSize = ImageSize(size = dpToPx(256).toInt())
            )
        }
        AppText(
            modifier = Modifier.padding(top = AppTheme.spacing.large),
            text = selectedFood.title,
            typography = AppTheme.typography.body,
            color = AppTheme.colors.onSurface
        )
    }
}

/**
 * Wraps the shortcut editor in the panel container. The back icon pops the navigation stack, and
 * the overlay lambda passes the container's props on together with the UI model, the full state
 * and the view model.
 */
@Composable
fun ApplianceScreenScaffold(
    viewModel: ShortcutEditViewModel,
    navController: NavController,
    shortcutUi: ShortcutUiModel,
    state: ApplianceShortcutViewState
) {
    PanelContainer(
        topBarTitle = shortcutUi.toolbarTitle,
        navigationIcon = TopBarNavigation(onClick = navController::popBackStack),
        startIcon = LowPowerMode.INSTANCE,
        content = { ScreenContent(shortcutUi, viewModel) },
        overlayView = { props -> shortcutOverlay(props, shortcutUi, state, viewModel) }
    )
}

@Composable
fun FavoritesScreen(
    viewModel: ShortcutEditViewModel,
    favoriteEditor: FavoriteEditor,
    favorites: List<Favorite>,
    navController: NavController,
    viewMode: EditorMode,
    showSnackbar: suspend (String) -> Unit
) {
    // Keying on Unit runs initialize only once for as long as this composable stays in
    // composition. Later changes to favorites or viewMode do not initialize the view model again.
    LaunchedEffect(Unit) {
        viewModel.initialize(viewMode, favorites, favoriteEditor)
    }
    // Hands each message from the view model's event stream to the caller's snackbar function.
    ShortcutEventsEffect(viewModel) { message -> showSnackbar(message) }
    // The analytics event is sent only when the view model has a current appliance; when it is
    // null, tracking is skipped.
    val currentAppliance = viewModel.currentAppliance()
    if (currentAppliance != null) {
        AnalyticsEvent(
            text = tracker(
                appliance = currentAppliance,
                screenType = FavouriteScreenType.EDIT_FAV_SHORTCUT_OVERVIEW
            )
        )
    }
    // Collecting the state flow makes the screen recompose on each emission, and the UI model and
    // the state passed below come from the same snapshot.
    val shortcutState by viewModel.state.collectAsState()
    ApplianceScreenScaffold(
        viewModel = viewModel,
        navController = navController,
        shortcutUi = shortcutState.shortcutUiModel,
        state = shortcutState
    )
}

/**
 * Food sensor screen with its top bar, snackbar host, content and footer.
 */
@Composable
fun CalleTecScreen(navController: NavController) {
    // Remembered so that the same snackbar host, and any snackbar it shows, survives
    // recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val viewModel = koinViewModel<SavingTemperatureViewModel>()
    val state = viewModel.viewState
    val labelResolver = koinInject<LabelResolver>()
    val closeEvent = viewModel.closeEvent
    // Handles the close event once: it pops back, then copies the event with needsProcessing set
    // to false. Without that reset, every later recomposition would pop the back stack again.
    if (closeEvent.value.needsProcessing) {
        navController.popBackStack()
        closeEvent.value = closeEvent.value.copy(needsProcessing = false)
    }
    val saveFailedEvent = viewModel.saveFailedEvent
    // Uses the same consume-and-reset pattern for save failures: the warning snackbar is launched
    // in the remembered scope, and the flag is cleared so the snackbar is not shown again on
    // recomposition.
    if (saveFailedEvent.value.needsProcessing) {
        coroutineScope.showSnackbar(
            snackbarHostState,
            SnackbarType.WARNING,
            labelResolver.getString(textKey(key = "snackbar_save_failed"))
        )
        saveFailedEvent.value = saveFailedEvent.value.copy(needsProcessing = false)
    }
    // The content and the footer receive the same state, resolver and view model, so both render
    // from a single source.
    PanelContainer(
        endIcon = true,
        topBarIconArrangement = TopBarType.CENTRED,
        topBarTitle = labelResolver.getString(textKey(key = "Oven_CalleTec_Header")),
        navigationIcon = TopBarNavigation(onClick = navController::popBackStack),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = { CalleTecPanel(state, labelResolver, viewModel) },
        footerView = { CalleTecFooter(state, labelResolver, viewModel) }
    )
}

/**
 * Composable that displays the content shown when the food has reached its target temperature.
 */
@Composable
fun TargetReachedContent(
    viewState: SavingTemperatureState,
    labelResolver: LabelResolver,
    onConfirmOverride: (Int) -> Unit,
    onDismiss: () -> Unit,
    showControls: () -> Unit
) {
    // The description label is filled in with the target temperature from the current view state.
    AppText(
        modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
        text = labelResolver.getString(
            textKey(key = "CalleTec_TargetReached_Description"),
            viewState.targetTemperature
        ),
        typography = AppTheme.typography.body,
        color = AppTheme.colors.onSurface
    )
    // The dialog is always composed, and its visibility follows showOverrideDialog in the state.
    // Confirming runs showControls.
    OverrideDialog(
        viewState = viewState,
        labelResolver = labelResolver,
        onDismiss = onDismiss,
        onConfirm = showControls
    )
    // The options row reports an Int through onConfirmOverride, which the caller supplies.
    CalleTecContent(
        viewState = viewState,
        onExpandedChange = onConfirmOverride
    )
    // The info box is hidden once hideInfo is set in the state.
    if (!viewState.hideInfo) {
        CalleTecInfoBox(labelResolver)
    }
}

/**
 * Composable that displays the dialog that allows the user to override the food sensor temperature
 */
@Composable
fun OverrideDialog(
    viewState: SavingTemperatureState,
    labelResolver: LabelResolver,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // On confirm, the caller's action runs first and then onDismiss, so the dialog closes after
    // the action has run. Cancel and an outside dismiss request both go only to onDismiss.
    AlertDialog(
        isVisible = viewState.showOverrideDialog,
        title = getString(key = textKey(key = "Dialog_OverrideWithCalleTec_Header")),
        body = getString(key = textKey(key = "Dialog_OverrideWithCalleTec_Body")),
        dismissText = getString(key = textKey(key = "Cancel_Button")),
        onDismiss = onDismiss,
        confirmText = getString(key = textKey(key = "SetUse_Button")),
        onConfirm = {
            onConfirm()
            onDismiss()
        },
        onDismissRequest = onDismiss
    )
}

/**
 * Container surface for the food sensor options.
 */
@Composable
fun CalleTecContent(
    viewState: SavingTemperatureState,
    onExpandedChange: (Int) -> Unit
) {
    // The surface holds only the text options row and forwards the callback to it unchanged.
    Surface(
        content = { TextOptionsRow(viewState, onExpandedChange) }
    )
}

/**
 * Picks the title from the first rule that matches, in a fixed priority order, then builds the
 * status body from a separate chain. Each translated text is resolved through a LabelResolver
 * taken from Koin.
 */
fun buildApplianceCard(appliance: FridgeAppliance): Appliance {
    val labelResolver = getKoin().get<LabelResolver>()
    val isOwner = appliance.isOwner()
    val applianceState = appliance.productState
    val calneTec = appliance.calneTec
    val chillDrinksData = appliance.chillDrinksData
    val vacationMode = appliance.vacationMode
    val chillCavity = appliance.chillCavity
    val freezerCavity = appliance.freezerCavity
    val midDrawerCavity = appliance.midDrawerCavity

    // These owner-only checks win over everything else, in this order: not connected, fridge too
    // warm, freezer too warm, middle drawer door open, then the appliance's own error header. A
    // non-owner always gets null here.
    val ownerKey = if (isOwner) {
        if (appliance.connectionState != ConnectionState.Connected) {
            textKey(key = "Appliance_Unavailable_Header")
        } else if (chillCavity != null && chillCavity.isTemperatureHigh) {
            textKey(key = "Error_ColdStorage_HighTemp_Fridge_Header")
        } else if (freezerCavity != null && freezerCavity.isTemperatureHigh) {
            textKey(key = "Error_ColdStorage_HighTemp_Freezer_Header")
        } else if (midDrawerCavity != null && midDrawerCavity.isDoorOpen) {
            textKey(key = "Error_ColdStorage_HighTemp_MidDrawer_Header")
        } else if (appliance.isActive()) {
            appliance.getErrorHeader()
        } else null
    } else null
    // When no owner branch matched, ownerKey is null and the checks below decide the title.
    val title = if (ownerKey != null) {
        getString(key = ownerKey)
    } else if (vacationMode.isOn()) {
        val key = textKey(key = "ColdStorage_HolidayMode_Header")
        getString(key = key)
    } else if (appliance.isAutosenseEnabled()) {
        val key = textKey(key = "Program_Dish_Autosense")
        getString(key = key)
    } else if (ComposeNodeUpdater.isChillDrinksActive(chillDrinksData)) {
        val key = textKey(key = "ChillDrinks_Time_Header")
        // remainingSeconds can be null. For example, 1800 s is under 60 minutes and selects Short,
        // while 5400 s selects Abbreviated. A null value also falls back to Abbreviated.
        val duration = chillDrinksData?.remainingSeconds
        val unit = if (duration != null) {
            if (duration.toDuration(DurationUnit.SECONDS) < 60.toDuration(DurationUnit.MINUTES)) {
                DurationFormat.Short
            } else DurationFormat.Abbreviated
        } else DurationFormat.Abbreviated

        // A null or -1 duration leaves the value empty, so the label is formatted without a time.
        val value = if (duration != null && duration != -1) {
            formatDuration(duration.toDuration(DurationUnit.SECONDS), unit)
        } else ""
        labelResolver.getString(key, value)
    } else if (appliance.isDoorOpen()) {
        // The key for the open door is chosen from the enabled cavities: both enabled gives the
        // combined header, one enabled gives that cavity's title, and none gives null.
        val key = if (CavityHelpers.isEnabled(compartment = chillCavity) && CavityHelpers.isEnabled(compartment = freezerCavity)) {
            textKey(key = "ColdStorage_FridgeFreezer_Header")
        } else if (CavityHelpers.isEnabled(compartment = chillCavity)) {
            textKey(key = "ColdStorage_Fridge_Title")
        } else if (CavityHelpers.isEnabled(compartment = freezerCavity)) {
            textKey(key = "ColdStorage_Freezer_Title")
        } else null

        // When boost is on, the boost header is shown. Otherwise the status label is filled in
        // with the text resolved from the cavity key chosen above.
        when (ApplianceHelpers.isBoost(appliance = calneTec)) {
            true -> getString(key = textKey(key = "ColdStorage_Boost_Header"))
            false -> labelResolver.getString(textKey(key = "ColdStorage_Status_Boost"), getString(key = key))
        }
    } else if (appliance.isActive()) {
        getString(key = appliance.getErrorHeader())
    } else {
        // Only the Running state looks further. Its checks, in order, are: chill drinks done,
        // stabilising, middle drawer boost on, holiday mode, and otherwise stable temperature. Any
        // state other than Offline or Running yields a null key.
        val key = when (applianceState) {
            MelroZa.Offline -> textKey(key = "Status_offline")
            MelroZa.Running -> {
                if (ComposeNodeUpdater.isChillDrinksDone(chillDrinksData)) {
                    textKey(key = "Status_ChillDrinksDone_Header")
                } else if (appliance.isStabilizingTemperature) {
                    textKey(key = "ColdStorage_Status_StabilizingTemp_Header")
                } else if (midDrawerCavity != null && midDrawerCavity.boostModeState == PowerState.ON) {
                    textKey(key = "ColdStorage_Status_TempChanging_Header")
                } else if (vacationMode.isOn()) {
                    textKey(key = "ColdStorage_HolidayMode_Header")
                } else {
                    textKey(key = "ColdStorage_Status_TempStable_Header")
                }
            }
            else -> null
        }
        getString(key = key)
    }

    // Build status body/details
    val labelResolver2 = getKoin().get<LabelResolver>()
    // The status body is chosen in this order: unavailable, offline, running, and otherwise an
    // empty text body.
    val statusBody: StatusBody = if (appliance.isUnavailable()) {
        val key = textKey(key = "Appliance_Unavailable_Body")
        TextStatusBody(getString(key = key))
    } else if (applianceState == MelroZa.Offline) {
        val key = textKey(key = "Status_offline")
        TextStatusBody(getString(key = key))
    } else if (applianceState == MelroZa.Running) {
        val runningLabelResolver = getKoin().get<LabelResolver>()
        // In the running chain the freezer is checked before the fridge, the reverse of the title
        // chain. An open middle drawer door reuses the fridge body text.
        val statusKey = if (freezerCavity != null && freezerCavity.isTemperatureHigh) {
            textKey(key = "Error_ColdStorage_HighTemp_Freezer_Body")
        } else if (chillCavity != null && chillCavity.isTemperatureHigh) {
            textKey(key = "Error_ColdStorage_HighTemp_Fridge_Body")
        } else if (midDrawerCavity != null && midDrawerCavity.isDoorOpen) {
            textKey(key = "Error_ColdStorage_HighTemp_Fridge_Body")
        } else if (appliance.isActive()) {
            appliance.getErrorBody()
        } else if (ComposeNodeUpdater.isChillDrinksDone(chillDrinksData)) {
            textKey(key = "Status_ChillDrinksDone_Body")
        } else null

        if (statusKey != null) {
            TextStatusBody(getString(key = statusKey))
        } else {
            // Details are added in display order: fridge, middle drawer, then freezer. During
            // holiday mode only the holiday line is shown.
            val details = mutableListOf<DetailItem>()

            if (vacationMode.isOn()) {
                // When the formatter returns an end date, that date is shown with the calendar
                // icon. An empty result falls back to the generic holiday text with no icon.
                val holidayText = getKoin().get<HolidayModeFormatter>().endDateText(appliance.id)
                val title = if (holidayText.isNotEmpty()) holidayText else {
                    val holidayLabelResolver = getKoin().get<LabelResolver>()
                    getString(key = textKey(key = "ColdStorage_HolidayModeActive_Body"))
                }
                details.add(DetailItem(title, if (holidayText.isNotEmpty()) "iconCalendar" else null))
            } else {
                // Normal temperature display
                val fridgeDetail = cavityDetail(appliance, chillCavity, FridgeCavityType.ChillCavity)
                if (fridgeDetail != null) {
                    details.add(fridgeDetail)
                }

                // Middle drawer (freestanding bottom freezer excluded)
                if (!ApplianceHelpers.isFreestandingBottomFreezer(calneTec1 = calneTec) && midDrawerCavity != null) {
                    val labelResolver3 = getKoin().get<LabelResolver>()
                    val setting = midDrawerCavity.setting
                    // The target temperature is the selected value when the setting is selectable,
                    // otherwise the default of the setting's range, and null when there is no
                    // setting at all.
                    val targetTemp = if (setting != null && setting.isSelectable()) {
                        midDrawerCavity.selectedTemperature.value()
                    } else if (setting != null) {
                        setting.getRange()?.defaultValue()
                    } else null
                    val label = labelResolver3.getString(
                        textKey(key = "Temp_DegreesOnly"),
                        targetTemp.toString()
                    )

                    // Multidoor appliances show this compartment with the left-freezer icon and
                    // the freezer title. All others use the middle drawer icon and header.
                    val (iconId, labelText) = if (appliance.isMultidoor()) {
                        "multidoor_freezer_left" to getString(
                            key = textKey(key = "ColdStorage_Freezer_Title")
                        )
                    } else {
                        "fridge_middle_part" to getString(
                            key = textKey(key = "MiddleDrawer_Header")
                        )
                    }

                    details.add(DetailItem(label, iconId, labelText))
                }

                // Freezer
                val freezerDetail = cavityDetail(appliance, freezerCavity, FridgeCavityType.FreezerCavity)
                if (freezerDetail != null) {
                    details.add(freezerDetail)
                }
            }
            // A body with no detail rows is still returned as a details body, even when the list
            // is empty.
            DetailsStatusBody(details)
        }
    } else {
        // States other than Offline and Running get an empty text body.
        TextStatusBody("")
    }

    // The card is marked as selected for owners and always starts collapsed.
    return Appliance(
        id = appliance.id,
        title = title,
        status = statusBody,
        isSelected = appliance.isOwner(),
        isExpanded = false
    )
}

/**
 * Resolves every resolver and keeps only the non-empty types. Zero left gives EmptyType, one gives
 * that type on its own, and more than one gives a CompositeNode labelled with the message. For
 * example, three resolvers with one empty result produce a node of two types.
 */
fun createCompositeType(message: String, types: Collection<TypeResolver>): Type {
    val messageId = message
    val resolvedTypes = types.map { it.resolve() }
    val result = nonEmptyTypes(resolvedTypes)
    return when (result.size) {
        0 -> EmptyType
        1 -> result[0]
        else -> CompositeNode(messageId, result.toTypedArray())
    }.let {
        // Only the multi-type result is wrapped in CompositeWrapper, so EmptyType and a single
        // type are returned unwrapped.
        if (result.size > 1) CompositeWrapper(delegate = it) else it
    }
}
