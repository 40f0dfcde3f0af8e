/*
 * Composable screens that read the ActionViewModel dispatcher's state and pass a slice of it to
 * content composables inside a FullPanel. MapScreen and TasksScreen collect the state flow on the
 * main dispatcher, so they recompose whenever it changes. ApplianceUpdateScreen instead reads a
 * snapshot through currentState() each time it composes. ScreenLaunchedEffect reports on the view
 * model when a screen is shown, labels come from a Koin-provided LabelResolver, and back pops the
 * NavController's back stack. ApplianceSelection and ApplianceContent work only from their
 * parameters and report taps through callbacks.
 */
@file:JvmName("ApplianceScreens4")
package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.R
import app.actions2.ActionViewModel
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ProductFamily
import app.connectivity2.LabelResolver
import app.connectivity2.LabelText
import app.feed10.ScreenContentLambda
import app.firmware.ReleaseNoteCategory
import app.firmware.ReleaseNoteSection
import app.firmware.ReleaseNotes
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import app.home2.SelectionCard
import app.snackbar.SnackBarHandler
import theme.AppTheme
import app.ui5.CustomInsets
import app.ui5.FullPanel
import app.ui5.PanelColors
import app.ui5.TitleMode
import topbar.ActionHandler as TopBarAction
import navigation.backNavigationIcon
import localization.localizedString
import cleaning.ApplianceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import app.screens2.CaldaTiaMapContent as ApplianceComposable

/**
 * Shows the map for the appliance whose id is uid. If no appliance has that id, or it is not an
 * ApplianceWrapper, the function returns before drawing anything, so there is no panel and no
 * shown callback in that composition.
 */
@Composable
fun MapScreen(viewModel: ActionViewModel, navController: NavController, uid: String) {
    // Each new state from the flow recomposes the screen and repeats the appliance lookup below.
    val userState by viewModel.dispatcher.state.asStateFlow().collectAsState(Dispatchers.Main)
    val appliance = userState.coreState.appliances.findById(uid) as? ApplianceWrapper ?: return
    val caldaTiaState = userState.caldaTiaState
    val cleaningState = caldaTiaState.cleaningState
    val config = caldaTiaState.mapConfig.items
    val labelResolver: LabelResolver = koinInject()
    ScreenLaunchedEffect { viewModel.onMapScreenShown() }
    FullPanel(
        title = localizedString(labelResolver, "Title_MapView"),
        navigationIcon = backNavigationIcon(onClick = navController::popBackStack),
        colors = PanelColors.Default,
        content = {
            ApplianceComposable(
                caldaTiaState.mapState, appliance, cleaningState, caldaTiaState, config, labelResolver, viewModel, uid
            )
        },
    )
}

/**
 * Unlike MapScreen, this screen gets its ActionViewModel from Koin itself. It passes the routines
 * state and all appliances, together with the nav controller, to ScreenContentLambda inside an
 * inline-titled panel.
 */
@Composable
fun TasksScreen(navController: NavController) {
    val viewModel: ActionViewModel = koinViewModel()
    val userState by viewModel.dispatcher.state.asStateFlow().collectAsState(Dispatchers.Main)
    val routinesState = userState.routinesState
    val appliances = userState.coreState.appliances
    val labelResolver: LabelResolver = koinInject()
    val titleStr = localizedString(labelResolver, "Tasks_SelectAppliance")
    val menu = backNavigationIcon(
        onClick = navController::popBackStack,
        contentDescription = "TopNavBar back button",
    )
    // The same theme spacing goes on left and right and on top and bottom, because PaddingValues
    // takes start, top, end and bottom in that order.
    val horizontalPadding = AppTheme.dimensions.screenPaddingHorizontal
    val verticalPadding = AppTheme.dimensions.screenPaddingVertical
    FullPanel(
        titleMode = TitleMode.INLINE,
        title = titleStr,
        navigationIcon = menu,
        colors = PanelColors.Default,
        contentPadding = CustomInsets(
            PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        ),
        content = {
            ScreenContentLambda(routinesState, appliances, navController, viewModel)
        },
    )
}

/**
 * Hands the onboarded appliances and the selection callback to ListItemsLambda inside a selection
 * card, then adds an info banner about the disabled appliance types.
 */
@Composable
fun ApplianceSelection(
    onboardedAppliances: List<Appliance>,
    disabledAppliancesTypes: List<ApplianceType>,
    onApplianceSelected: (Appliance) -> Unit
) {
    val labelResolver: LabelResolver = koinInject()
    SelectionCard(
        registrationState = ButtonParams(CardDefaults.Standard),
        contentLambda = { ListItemsLambda(onApplianceSelected, onboardedAppliances) }
    )
    // The show flag is true only when disabledAppliancesTypes is non-empty; with an empty list,
    // the banner text is still formatted from an empty joined string.
    InfoBanner(
        show = disabledAppliancesTypes.isNotEmpty(),
        isClosable = false,
        isCompact = false,
        text = labelResolver.format(
            Keys.of("NotSupported_Note"),
            disabledAppliancesTypes.joinToString(),
        ),
        iconResourceId = R.drawable.general_info,
    )
}

/**
 * Update settings and this appliance's firmware update come from a snapshot of the dispatcher's
 * current state, not a collected flow. They are therefore read again only when the screen
 * recomposes for some other reason.
 */
@Composable
fun ApplianceUpdateScreen(
    viewModel: ActionViewModel = koinViewModel(),
    navController: NavController,
    showSnackBar: (message: String, isError: Boolean) -> Unit,
    appliance: Appliance,
    showApplianceReleaseNotes: Boolean,
    onStartUpdate: () -> Unit,
) {
    val labelResolver = GlobalContext.get().get<LabelResolver>()
    val updateSettings = viewModel.dispatcher.currentState().coreState.updateSettings
    val id = appliance.id
    // The map lookup yields null when there is no update for this id, and with appliance notes
    // requested that makes releaseNotes null.
    val firmwareUpdate = viewModel.dispatcher.currentState().coreState.firmwareUpdates.byApplianceId[id]
    // When the appliance's own notes are not wanted, a fixed note is built instead, with one
    // NEW_FEATURES section from the OTA_ReleaseNote_AWS key.
    val releaseNotes = if (showApplianceReleaseNotes) {
        firmwareUpdate?.let { it.info.releaseNotes }
    } else {
        ReleaseNotes(
            listOf(
                ReleaseNoteSection(
                    ReleaseNoteCategory.NEW_FEATURES,
                    LabelText.fromKey(Keys.of("OTA_ReleaseNote_AWS")),
                )
            ),
            emptyList(),
            false,
            false,
        )
    }
    // remember seeds the toggle once from autoUpdateEnabled at first composition, so later setting
    // changes do not reset it. Footer and content share this one state object, so a change made in
    // one is seen by the other.
    val autoUpdateState = remember { mutableStateOf(updateSettings.autoUpdateEnabled) }
    var hasScrolledToEnd = false
    val model = appliance.model
    val productCode = appliance.hardwareInfo?.productCode
    // True if the product code contains "SUPEX" or its ProductFamily is a Supex family; for
    // example, "XSUPEX1" matches without calling fromCode. A missing hardware info or product code
    // gives false.
    val isSupex = productCode != null &&
        (productCode.contains("SUPEX") || ProductFamily.fromCode(productCode).isSupexFamily())
    ScreenLaunchedEffect { viewModel.onUpdateScreenShown() }
    SnackBarHandler(showSnackBar, null, null)
    // The footer receives the notes, settings, toggle and ids it needs to start an update, while
    // the content shows the same notes and toggle.
    FullPanel(
        action = TopBarAction(onClick = { navController.popBackStack() }),
        colors = PanelColors.Default,
        footer = {
            UpdateFooter(
                releaseNotes, updateSettings, autoUpdateState, viewModel, id, model, isSupex, onStartUpdate, navController
            )
        },
        content = {
            ReleaseNotesContent(
                labelResolver,
                releaseNotes,
                isSupex,
                autoUpdateState,
                updateSettings,
                onScrolledToEnd = { hasScrolledToEnd = true },
            )
        },
    )
}

// Murmur3-style bit mixing of a hash code.
fun smear(hashCode: Int): Int =
    (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

/**
 * An appliance's content as ComposeCallBridge (kind 1) calls it: back, the appliance's name (a tap hands its id and
 * the appliance to [onAction] while [isEnabled]) and its menu ([onMeatballMenuClick]).
 */
@Composable
fun ApplianceContent(
    viewModel: ActionViewModel,
    navController: NavController,
    onAction: (Any?, Any?) -> Unit,
    appliance: app.appliance.model.Appliance,
    isEnabled: Boolean,
    onMeatballMenuClick: () -> Unit,
) {
    // The back and menu buttons share one row, and the name button sits below them.
    androidx.compose.foundation.layout.Column {
        androidx.compose.foundation.layout.Row {
            androidx.compose.material3.TextButton(onClick = { navController.popBackStack() }) { androidx.compose.material3.Text("←") }
            androidx.compose.material3.TextButton(onClick = onMeatballMenuClick) { androidx.compose.material3.Text("⋮") }
        }
        androidx.compose.material3.TextButton(onClick = { onAction(appliance.id, appliance) }, enabled = isEnabled) { androidx.compose.material3.Text(appliance.name) }
    }
}
