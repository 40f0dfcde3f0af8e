package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectFlowWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.api.TextKey
import app.appliance13.ApplianceModel
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.elneto.ApplianceSettingsItem
import app.elneto.CleaningHelpTopic2
import app.reader.FavoriteEditViewModel
import app.snackbar.SnackbarController
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// The screens of the care graph (app/ui11/CareNavigation.kt) and what they share. The care
// appliance's screen, its settings menu and the settings' screens are the working ones of
// CareControlScreens.kt; the others show their title (the label of its name), a
// back button that does what its caller passes for going back, and one button per action its caller
// passes.

/**
 * The frame of a care screen: a back button (where [onBack] is given), the title ([title], else
 * the label of [name]), one button per action (labelled by the label of its name) and [content].
 */
@Composable
fun CareScreenFrame(
    name: String,
    onBack: (() -> Unit)?,
    title: String? = null,
    actions: List<Pair<String, () -> Unit>> = emptyList(),
    content: @Composable ColumnScope.() -> Unit = {},
) {
    val resolver = remember { LabelResolver() }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
            Text(text = title ?: resolver.label(name))
        }
        content()
        for ((action, onClick) in actions) {
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(text = resolver.label(action))
            }
        }
    }
}

/** The tabs of the care start options (start now / start later), [selectedIndex] selected. */
@Composable
fun CareTabs(selectedIndex: Int, onTabSelect: (Int) -> Unit) {
    val resolver = remember { LabelResolver() }
    val tabs = listOf("CareStartOptions_Now", "CareStartOptions_Later")
    TabRow(selectedTabIndex = selectedIndex.coerceIn(0, tabs.lastIndex)) {
        tabs.forEachIndexed { index, key ->
            Tab(selected = index == selectedIndex, onClick = { onTabSelect(index) }, text = { Text(resolver.label(key)) })
        }
    }
}

/** The state of a care screen's view model, for the screens to collect. */
@Composable
fun <S> StatefulViewModel<S>.collectAsStateWithLifecycle(): androidx.compose.runtime.State<S> =
    readOnlyState.collectFlowWithLifecycle()

/** The tab selected in the care time picker dialog. */
class TimePickerViewModel : ViewModel() {
    private val tab = MutableStateFlow(0)

    val selectedTab: StateFlow<Int> = tab.asStateFlow()

    fun setSelectedTab(index: Int) {
        tab.value = index
    }
}

/** Opens [route] in place of [popTo] and what lies above it (popped off the back stack, [popTo] too). */
fun popAndNavigateTo(navController: NavController, route: String, popTo: String) {
    navController.navigate(route) { popUpTo(popTo) { inclusive = true } }
}

/** The appliance selected in the app store, as the care screens read it; null when none is. */
@Composable
fun selectedCareAppliance(): app.appliance.model.Appliance? {
    val store: app.viewmodel2.FlowViewModel = org.koin.compose.koinInject()
    return (store.stateFlow.collectFlowWithLifecycle().value as? app.care.debugmenu.AppState)?.coreState?.applianceListState?.selectedAppliance()
}

/** The appliance's name, as the care screens show it. */
val ApplianceModel.applianceName: String
    get() = name

/** Whether the setting is on. */
val ApplianceSettingsItem.isVisible: Boolean
    get() = isToggleOn

/** The text of [textKey]. */
fun ApplianceSettingsItem.resolveText(textKey: TextKey): String = LabelResolver().label(textKey)

/** The two warranty extensions a user can register. */
enum class TruterProtocol { ONE_AND_12, TWO_AND_24 }

/** Why the liquid label editor opened. */
enum class EditLabelCase { EMPTY_STRING_STATE }

/** Which tank's liquid label is edited. */
enum class ChangeLabelTank { ELNETO_IN_CAP }

/** What the program assistant asks about. */
enum class ProgramAssistantParameterType { TEMPERATURE, TYPE }

/** The argument names of the program assistant's step route. */
object ProgramAssistantNavigationArguments {
    const val IS_ENTRY_POINT = "isEntryPoint"
    const val PARAMETER_TYPE = "parameterType"
}

/** The argument names of the feedback thank-you route. */
object RouteParameters {
    const val SHOW_TOP_BAR = "showTopBar"
    const val SHOW_TIP_ACTION_BUTTON = "showTipActionButton"
    const val SUB_HEADER = "subHeader"
}

/** The care help screen of [topic], for the appliance of [viewModel]. */
@Composable
fun CareHelpScreen(
    viewModel: CareViewModel,
    navController: NavController,
    topic: CleaningHelpTopic2,
    favoriteViewModel: FavoriteEditViewModel?,
    onShareClick: () -> Unit = {},
) {
    CareScreenFrame(name = topic.topic.name, onBack = { navController.navigateUp() }, actions = listOf("onShareClick" to onShareClick))
}

/** The cleaning help of [cleaningHelpTopic]. */
@Composable
fun CleaningHelpFacade(
    navController: NavController,
    cleaningHelpTopic: CleaningHelpTopic2,
    faqVector: FavoriteEditViewModel?,
    isNavigatedFromStartCommand: Boolean = false,
) {
    // The topic's how-to sheet (title, intro, steps), where the tree gives one.
    val sheet = app.care.cleaning.maintenanceGuideSheet(cleaningHelpTopic.topic)
    CareScreenFrame(name = cleaningHelpTopic.topic.name, onBack = { navController.navigateUp() }, title = sheet?.title) {
        sheet?.let { listOf(it.subtitle) + it.steps }?.forEach { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
    }
}

/** The appliance sound settings, opened from the care graph. */
@Composable
fun ApplianceSoundsScreen(navController: NavController, snackbarController: SnackbarController) {
    CareSettingScreenBody(CareSetting.ApplianceSounds) { navController.navigateUp() }
}

@Composable
fun CareHomeScreen(
    navController: NavController,
    favoriteViewModel: FavoriteEditViewModel? = null,
) {
    CareApplianceScreenBody(navController, onMenu = { navController.navigate("ToMeatballMenu") })
}

@Composable
fun CareProgramViewScreen(
    navController: NavController,
) {
    CareScreenFrame(
        name = "CareProgramViewScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun CareMeatBallMenuScreen(
    navController: NavController,
    actionHandler: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onExpertTipsMenuSelected: () -> Unit = {},
    careVector: CareViewModel,
    favoriteViewModel: FavoriteEditViewModel? = null,
) {
    // The tree's appliance menu (ApplianceSheets' ApplianceScreen over the meatball menu's loader) for
    // the store's selected care appliance; its rows are the care menu producers' (app.meatball).
    // The tree's menu has no expert tips row, so onExpertTipsMenuSelected is not offered.
    val appliance = selectedCareAppliance()
    ApplianceScreen(
        loader = org.koin.androidx.compose.koinViewModel<app.meatball.ViewModelLoader>(),
        navController = navController,
        appliance = appliance,
        actionViewModel = favoriteViewModel,
        showSnackbar = { showSnackbarMessage(actionHandler, snackbarHostState, it) },
    )
}

@Composable
fun CareStartOptionsScreen(
    navController: NavController,
    selectedIndex: Int,
    onTabSelect: (Int) -> Unit,
) {
    CareScreenFrame(name = "CareStartOptionsScreen", onBack = { navController.navigateUp() }) {
        CareTabs(selectedIndex, onTabSelect)
    }
}

@Composable
fun CleaningReminderTipsView(
    cleaningHelpTopic: CleaningHelpTopic2,
    onBack: () -> Unit,
) {
    CareScreenFrame(name = cleaningHelpTopic.topic.name, onBack = onBack)
}

@Composable
fun HardnessSettingsScreen(
    navController: NavController,
    tracking: TrackingDispatcher,
    onBack: () -> Unit = {},
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.WaterHardness, onBack = onBack)
}

@Composable
fun ElnetoSettingsScreen(
    navController: NavController,
    tracking: TrackingDispatcher,
    onBack: () -> Unit = {},
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.WaterElneto, onBack = onBack)
}

@Composable
fun DisplayBrightnessScreen(
    navController: NavController,
    tracking: TrackingDispatcher,
    onBack: () -> Unit = {},
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.DisplayBrightness, onBack = onBack)
}

@Composable
fun CycleSoundScreen(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.EndOfCycleSound) { navController.navigateUp() }
}

@Composable
fun WifiAlwaysOnScreen(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.WifiAlwaysOn) { navController.navigateUp() }
}

@Composable
fun RinseAidLevelScreen(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.RinseAidLevel) { navController.navigateUp() }
}

@Composable
fun PersistentRemoteControlScreen(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.PersistentRemoteControl) { navController.navigateUp() }
}

@Composable
fun AntiCreaseSnoozeScreen(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.AntiCreaseSnooze) { navController.navigateUp() }
}

@Composable
fun SoftPlusScreen(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.SoftPlus) { navController.navigateUp() }
}

@Composable
fun LowerTemperatureInterstitial(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    CareScreenFrame(
        name = "LowerTemperatureInterstitial",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun FendeTorView(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    // The tree's tablet counter screen (navigation9.RouteContent kind 14): the route's source, or the expanded view.
    val source = (androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getString("source")
    val openSource = source?.let { app.settings.pelrovo.DryingTimeView.valueOf(it) } ?: app.settings.pelrovo.DryingTimeView.ExpandedView
    app.screens2.FendeTorSection(openSource = openSource, viewModel = org.koin.androidx.compose.koinViewModel(viewModelStoreOwner = careGraphEntry(navController)), navController = navController, snackbarController = snackbarController)
}

@Composable
fun DorreVoSyncScreen(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    CareScreenFrame(
        name = "DorreVoSyncScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun PelroVoMenuScreen(
    navController: NavController,
    appliance: ApplianceModel,
) {
    CareScreenFrame(name = "PelroVoMenuScreen", title = appliance.name, onBack = { navController.navigateUp() })
}

@Composable
fun ExtraRinseDefaultScreen(
    navController: NavController,
    tracking: TrackingDispatcher,
    onBack: () -> Unit = {},
    onTabs: () -> Unit = {},
    snackbarController: SnackbarController,
) {
    CareSettingScreenBody(CareSetting.ExtraRinseDefault, actions = listOf("onTabs" to onTabs), onBack = onBack)
}

@Composable
fun ExtraRinseDefaultTabsScreen(
    navController: NavController,
    onBack: () -> Unit = {},
    snackbarController: SnackbarController,
) {
    ExtraRinseDefaultTabsBody(onBack = onBack)
}

@Composable
fun MaintenanceCareGuidesScreen(
    navController: NavController,
) {
    // The tree's guide list (ListItemsLambda kind 0) over the selected care appliance's maintenance
    // guides; a guide opens its guide route.
    val guides = app.care.cleaning.maintenanceGuides(selectedCareAppliance()?.type)
    CareScreenFrame(
        name = "MaintenanceCareGuidesScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    ) {
        val onGuide: (Any?) -> Unit = { navController.navigate(app.care.cleaning.maintenanceGuideRoute(it)) }
        (remember(guides) { app.callbacks.ListItemsLambda(0, onGuide, guides) } as @Composable () -> Unit)()
    }
}

@Composable
fun DorreVoRoutingScreen(
    navController: NavController,
) {
    CareScreenFrame(
        name = "DorreVoRoutingScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

/**
 * The care graph's guide route ("CarePagerGuideView/{guideType}"): the tree's cleaning step screen
 * for the guide its entry names, with the guide's view model (the program's own definition,
 * app.di.CareDefinitionFactory kind 2, kept by the entry).
 */
@Composable
fun CarePagerGuideView(
    navController: NavController,
) {
    val entry = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current as? NavBackStackEntry
    val guideType = entry?.arguments?.getString("guideType")
    val step = app.care.cleaning.CleaningStep.entries.firstOrNull { it.name == guideType }
    if (step == null) {
        CareScreenFrame(name = "CarePagerGuideView", onBack = { navController.navigateUp() })
        return
    }
    val koin = org.koin.compose.getKoin()
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel {
        app.di.CareDefinitionFactory(2).invoke(koin.scopeRegistry.rootScope, org.koin.core.parameter.parametersOf()) as app.care.cleaning.DrainFilterGuideViewModel
    }
    app.care.cleaning.CleaningStepScreen(navController, viewModel, step)
}

@Composable
fun CareCycleStatView(
    navController: NavController,
) {
    CareScreenFrame(
        name = "CareCycleStatView",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun PelroVoFAQScreen(
    navController: NavController,
) {
    CareScreenFrame(
        name = "PelroVoFAQScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun PelroVoDisabledScreen(
    navController: NavController,
) {
    // The tree's pelrovo disabled screen: how to turn pelrovo on (app/ui10/PelrovoHowToContent.kt; PelrovoInstructionsViewModel's PelrovoDisabledViewState).
    app.ui10.HowToScreen(navController = navController)
}

@Composable
fun PelroVoGuideScreen(
    navController: NavController,
) {
    // The tree's pelrovo guide screen (app/ui11/AcceptHeader.kt PelrovoGuideScreen), its view model from Koin.
    PelrovoGuideScreen(state = org.koin.androidx.compose.koinViewModel(viewModelStoreOwner = careGraphEntry(navController)))
}

@Composable
fun PelroVoSelectModeScreen(
    navController: NavController,
) {
    CareScreenFrame(
        name = "PelroVoSelectModeScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun ScanLiquidBottleScreen(
    navController: NavController,
) {
    CareScreenFrame(
        name = "ScanLiquidBottleScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun CareTimeDialogScreen(
    navController: NavController,
) {
    CareScreenFrame(
        name = "CareTimeDialogScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun EnergyCostPresetScreen(
    navController: NavController,
) {
    // The cheapest-energy preset.
    app.presets.PresetDetail(navController, care.scheduler.data.PresetType.CHEAPEST_ENERGIE)
}

@Composable
fun EnergyCostInformationScreen(
    navController: NavController,
) {
    CareScreenFrame(
        name = "EnergyCostInformationScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun SchedulerBottomSheetScreen(
    navController: NavController,
) {
    // The tree's care scheduler screen.
    app.care.cycle.SchedulerScreens.SchedulerScreen(navController)
}

@Composable
fun ExpertTipsScreen(
    navController: NavController,
    index: Int,
) {
    CareScreenFrame(
        name = "ExpertTipsScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun ExpertTipsDetailScreen(
    navController: NavController,
    index: Int,
    detailIndex: Int,
    onBack: (Boolean) -> Unit,
) {
    CareScreenFrame(name = "ExpertTipsDetailScreen", onBack = { onBack(true) }, actions = listOf("markAsRead" to { onBack(true) }))
}

@Composable
fun BraviLinView(
    navController: NavController,
    applianceName: String,
    connectivityVector: ApplianceModel,
) {
    CareScreenFrame(name = "BraviLinView", title = applianceName, onBack = { navController.navigateUp() })
}

@Composable
fun CareHistoryView(
    navController: NavController,
    onProgramStatisticsClicked: () -> Unit = {},
    onWeeklyUsagesHistoryClicked: () -> Unit = {},
    onMonthlyCycleStatisticsClicked: (String) -> Unit = {},
    onNavigateToApplianceProgramStatistics: (String) -> Unit = {},
    appliance: ApplianceModel,
) {
    // The tree's appliance history screen (app.navigation.ApplianceSettingsLambda's history branch), its view model kept by the care graph.
    app.screens2.RemoteHistoryScreens.ApplianceHistoryScreen(appliance, org.koin.androidx.compose.koinViewModel(viewModelStoreOwner = careGraphEntry(navController)), navController)
}

/** The care graph's entry, whose store keeps the view models its screens share (app.screens2.resolveDestination, as the tree resolves them). */
@Composable
private fun careGraphEntry(navController: NavController): NavBackStackEntry =
    app.screens2.resolveDestination(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current as NavBackStackEntry, navController)

@Composable
fun CareProgramHistoryView(
    navController: NavController,
    onNavigateToApplianceProgramStatistics: (String) -> Unit = {},
) {
    CareScreenFrame(
        name = "CareProgramHistoryView",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun CareMonthHistoryView(
    navController: NavController,
    onNavigateToCycleStatistics: (String, String) -> Unit = { _, _ -> },
) {
    CareScreenFrame(
        name = "CareMonthHistoryView",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun LormeLixInterstitial(
    navController: NavController,
    onNavigateToSuggestedProgrammes: () -> Unit = {},
    onNavigateToGetEcoDialog: () -> Unit = {},
    onShowMessage: (String) -> Unit = {},
) {
    CareScreenFrame(
        name = "LormeLixInterstitial",
        onBack = { navController.navigateUp() },
        actions = listOf("onNavigateToSuggestedProgrammes" to onNavigateToSuggestedProgrammes, "onNavigateToGetEcoDialog" to onNavigateToGetEcoDialog),
    )
}

@Composable
fun EcoNudgeInterstitial(
    navController: NavController,
    onShowMessage: (String) -> Unit = {},
) {
    CareScreenFrame(
        name = "EcoNudgeInterstitial",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun WarrantyInterstitial(
    onGet12MonthsClick: () -> Unit,
    onGet24MonthsClick: () -> Unit,
    onNotNowClick: () -> Unit,
) {
    // The interstitial of the warranty event its route names ({id}: the warranty state's label): the tree's
    // WarrantyEventTask fills app.warranty.interstitial.WarrantyInterstitialViewModel's texts for the shown appliance.
    val entry = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current as? NavBackStackEntry
    val eventName = entry?.arguments?.getString("id").orEmpty()
    val viewModel = org.koin.androidx.compose.koinViewModel<app.warranty.interstitial.WarrantyInterstitialViewModel>()
    androidx.compose.runtime.LaunchedEffect(viewModel, eventName) { app.warranty.interstitial.WarrantyEventTask(eventName, viewModel).execute() }
    val state = viewModel.collectAsStateWithLifecycle().value
    CareScreenFrame(
        name = "WarrantyInterstitial",
        onBack = onNotNowClick,
        title = state.title,
        // Both terms extend the warranty: their buttons carry the view model's extend label (its buttonText's key).
        actions = listOf("ExtendWarranty_CTA" to onGet12MonthsClick, "ExtendWarranty_CTA" to onGet24MonthsClick, "CTA_NotNow" to onNotNowClick),
    ) {
        (listOf(state.description, state.info.title) + state.info.descriptions + listOf(state.currentWarrantyTitle, state.currentWarrantyType)).forEach { Text(text = it) }
    }
}

@Composable
fun DosageGuideHiddenScreen(
    navController: NavController,
    snackbarController: SnackbarController,
) {
    CareScreenFrame(
        name = "DosageGuideHiddenScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun PelroVoChangeModeDosageGuideScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    CareScreenFrame(
        name = "PelroVoChangeModeDosageGuideScreen",
        onBack = { navController.navigateUp() },
        actions = listOf(),
    )
}

@Composable
fun PelroVoCompartmentScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    // The tree's tank (compartment) settings screen of the route's tank (app/ui10/PelrovoScreens2.kt; PelrovoDestinations.TankSettings).
    app.ui10.PelrovoSettingsScreen(navController = navController, tankType = app.galrora.TankSide.valueOf(backStackEntry.arguments?.getString("tankType")!!), viewModel = org.koin.androidx.compose.koinViewModel(viewModelStoreOwner = careGraphEntry(navController)))
}

@Composable
fun PelroVoChangeLabelScreen(
    onInputEmpty: () -> Unit,
    onBackPress: () -> Unit,
    onConfirmLiquidName: () -> Unit,
    backStackEntry: NavBackStackEntry,
    snackbarController: SnackbarController,
) {
    CareScreenFrame(
        name = "PelroVoChangeLabelScreen",
        onBack = onBackPress,
        actions = listOf("onInputEmpty" to onInputEmpty, "onConfirmLiquidName" to onConfirmLiquidName),
    )
}

@Composable
fun ChangeLiquidOptionsScreen(
    navController: NavController,
    onBack: () -> Unit = {},
) {
    CareScreenFrame(
        name = "ChangeLiquidOptionsScreen",
        onBack = onBack,
        actions = listOf(),
    )
}

@Composable
fun CleanLiquidOptionsScreen(
    navController: NavController,
    onBack: () -> Unit = {},
) {
    CareScreenFrame(
        name = "CleanLiquidOptionsScreen",
        onBack = onBack,
        actions = listOf(),
    )
}

@Composable
fun CleanLiquidOptionsDialog(
    onCancelClick: () -> Unit,
    onNeedMoreInfoClick: () -> Unit,
) {
    CareScreenFrame(
        name = "CleanLiquidOptionsDialog",
        onBack = onCancelClick,
        actions = listOf("onCancelClick" to onCancelClick, "onNeedMoreInfoClick" to onNeedMoreInfoClick),
    )
}

@Composable
fun PelrovoDosageInfoScreen(
    onNeedMoreDetailsClick: () -> Unit,
) {
    CareScreenFrame(
        name = "PelrovoDosageInfoScreen",
        onBack = null,
        actions = listOf("onNeedMoreDetailsClick" to onNeedMoreDetailsClick),
    )
}

@Composable
fun FillLiquidScreen(
    navController: NavController,
    onFaqClick: () -> Unit,
    onShowMessage: (String) -> Unit,
) {
    CareScreenFrame(
        name = "FillLiquidScreen",
        onBack = { navController.navigateUp() },
        actions = listOf("onFaqClick" to onFaqClick),
    )
}

@Composable
fun ProgramAssistantIntroScreen(
    onBack: () -> Unit,
    onGetStarted: () -> Unit,
    navController: NavController,
) {
    // The tree's dish program assistant screen (app.navigation.ApplianceSettingsLambda kind 5), its view model kept by the care graph.
    app.screens2.NavigationHost(viewModel = org.koin.androidx.compose.koinViewModel(viewModelStoreOwner = careGraphEntry(navController)), navController = navController)
}

@Composable
fun ProgramAssistantStepScreen(
    onBack: (Boolean) -> Unit,
    onBasedOnTemperature: () -> Unit,
    onBasedOnType: () -> Unit,
    onNavigateToSmartDetergents: () -> Unit,
    navController: NavController,
) {
    // The tree's step screen (app.ui.screen.ScreenLambda kind 0 -> ScreenLambdaBridge.ApplianceNavHost2, which shows the assistant's screen for every step).
    app.screens2.NavigationHost(viewModel = org.koin.androidx.compose.koinViewModel(viewModelStoreOwner = careGraphEntry(navController)), navController = navController)
}

@Composable
fun ProgramAssistantResultScreen(
    onNext: () -> Unit,
    onExit: () -> Unit,
    navController: NavController,
) {
    // The tree's result screen (app.navigation.ApplianceSettingsLambda kind 6): the suggested settings, once the assistant has them.
    app.screens2.HexAndTableUtils.ShowTopBarScreen(org.koin.androidx.compose.koinViewModel(viewModelStoreOwner = careGraphEntry(navController)), navController)
}

@Composable
fun CareAdvisorIntroScreen(
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    CareAdvisorIntroBody(onBack = onBack, onNext = onNext)
}

@Composable
fun CareAdvisorClothingTypeScreen(
    onBack: (Boolean) -> Unit,
    onNext: () -> Unit,
) {
    CareAdvisorChoiceBody(advisor.ui.AdvisorStep.CLOTHING_TYPE, { onBack(true) }, onNext, { loadClothingTypes() }) { it.colors.isNotEmpty() }
}

@Composable
fun CareAdvisorClothingColourScreen(
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    CareAdvisorChoiceBody(advisor.ui.AdvisorStep.CLOTHING_COLOR, onBack, onNext, {
        loadDirtiness(advisorTarget(app.navigation13.CareAdvisorStep.CLOTHING_COLOR))
    }) { it.dirtinesses.isNotEmpty() }
}

@Composable
fun CareAdvisorClothingDirtinessScreen(
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    CareAdvisorChoiceBody(advisor.ui.AdvisorStep.CLOTHING_DIRTINESS, onBack, onNext, {
        loadSuggestedSettings(advisorTarget(app.navigation13.CareAdvisorStep.CLOTHING_DIRTINESS))
    }) { it.suggestedSettings.isNotEmpty() }
}

@Composable
fun PreferredSettingsScreen(
    onBack: (Boolean) -> Unit,
    onNext: () -> Unit,
) {
    CareAdvisorSuggestedBody(onBack = { onBack(true) }, onNext = onNext)
}

@Composable
fun UserFeedbackThankyouView(
    onClickKeepProgramming: () -> Unit,
    onClickDefault: () -> Unit,
) {
    CareScreenFrame(
        name = "UserFeedbackThankyouView",
        onBack = null,
        actions = listOf("onClickKeepProgramming" to onClickKeepProgramming, "onClickDefault" to onClickDefault),
    )
}

@Composable
fun HowSchedulerWorksScreen(
    navController: NavController,
    appliance: ApplianceModel,
) {
    // The tree's how-it-works screen, for the scheduler's place its route names ("from").
    val entry = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current as? NavBackStackEntry
    val from = app.navigation13.SchedulerAction.values().firstOrNull { it.name == entry?.arguments?.getString("from") }
    ShowHowItWorksScreen(navController, from = from ?: app.navigation13.SchedulerAction.SCHEDULER_VIEW_SETTINGS)
}

@Composable
fun SchedulerSettingsScreen(
    onBack: () -> Unit,
) {
    CareScreenFrame(
        name = "SchedulerSettingsScreen",
        onBack = onBack,
        actions = listOf(),
    )
}

@Composable
fun PresetsListScreen(
    navController: NavController,
    applianceName: String,
) {
    // The scheduler's presets list, with the presets' view model.
    app.presets.PresetsList(navController, org.koin.androidx.compose.koinViewModel<care.scheduler.preset.PresetsViewModel>(), applianceName)
}

@Composable
fun ReadyWhenIWakeUpPresetScreen(
    navController: NavController,
    appName: String,
) {
    // The wake-up preset.
    app.presets.PresetDetail(navController, care.scheduler.data.PresetType.WAKE_UP, appName)
}
