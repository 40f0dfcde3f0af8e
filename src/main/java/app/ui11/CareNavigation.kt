/*
 * Registers the care area's navigation graph and a few helpers around it. Most destinations in
 * addCareHomeRoutes get a CareViewModel from their own back-stack entry and pass it to
 * RenderContent, so their screen is composed only once that view model reports a non-null
 * appliance; a few screens and dialogs skip this gate. Screens reach each other through callbacks
 * that build route strings from Destination names plus path or query arguments. Those strings must
 * match the patterns registered here for navigation to resolve. Snackbar text is shown by
 * launching on the caller's scope. The remaining functions merge pollen settings, pick display
 * text keys, and map a Destination value to a destination object before navigating.
 */
@file:JvmName("CareNavigation")
package app.ui11
import app.actions2.ActionViewModel

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.care.actions.CareViewModel
import app.connectivity2.TrackingDispatcher
import app.coroutine7.WeightGuideRoutes
import app.expert.tips.ExpertTipsViewModel
import app.flags.FlagKey
import app.flags.PollenData2 as PollenData
import app.flags.PollenDataEntity2 as PollenDataEntity
import app.main.ProgramPersonalisation
import app.ui11.CareHelpScreen as FaqFeedbackComposables
import app.presets.SchedulerSettingsScreen
import app.navigation13.DefaultDestination
import app.navigation13.DenaryDestination
import app.navigation13.Destination2 as Destination
import app.navigation13.DuodenaryDestination
import app.navigation13.DuovigenaryDestination
import app.navigation13.NonaryDestination
import app.navigation13.NovendenaryDestination
import app.navigation13.OctodenaryDestination
import app.navigation13.OctonaryDestination
import app.navigation13.PrimaryDestination
import app.navigation13.QuattuordenaryDestination
import app.navigation13.QuattuorvigenaryDestination
import app.navigation13.QuaternaryDestination
import app.navigation13.QuindenaryDestination
import app.navigation13.QuinaryDestination
import app.navigation13.SecondaryDestination
import app.navigation13.SedenaryDestination
import app.navigation13.SenaryDestination
import app.navigation13.SeptendenaryDestination
import app.navigation13.SeptenaryDestination
import app.navigation13.TertiaryDestination
import app.navigation13.TredenaryDestination
import app.navigation13.TrevigenaryDestination
import app.navigation13.UndenaryDestination
import app.navigation13.UnvigenaryDestination
import app.navigation13.VigenaryDestination
import app.reader.FavoriteEditViewModel
import app.snackbar.SnackbarController
import app.elneto.ApplianceSettingsItem
import app.elneto.CleaningHelpTopic2 as CleaningHelpTopic
import capability.ApplianceCode
import care.SolroNixViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Calls content only when the view state holds a non-null appliance. Until then, nothing is drawn.
 * The cast to SolroNixViewState throws if the view model ever emits a different state type.
 */
@Composable
fun RenderContent(viewModel: CareViewModel, content: @Composable (ApplianceModel) -> Unit) {
    // The view model follows the store's selected care appliance while the screen is shown.
    LaunchedEffect(viewModel) { runCatching { viewModel.observeSolroNixStateUpdate() } }
    // The delegated read makes this composable recompose whenever the view model's state changes.
    // The appliance check below therefore runs again on every new state, and content appears as
    // soon as an appliance arrives.
    val state by viewModel.collectAsStateWithLifecycle()
    (state as SolroNixViewState).appliance?.let { simpleActualAppliance ->
        content(simpleActualAppliance)
    }
}

/**
 * Wraps the care help screen, imported under the FaqFeedbackComposables name, in the appliance
 * gate, so the help content waits for the view model to report an appliance; the share action is
 * given an empty handler.
 */
@Composable
fun RenderScreen(
    viewModel: CareViewModel,
    navController: NavHostController,
    topic: CleaningHelpTopic,
    favoriteViewModel: FavoriteEditViewModel
) {
    RenderContent(viewModel) { actualAppliance ->
        FaqFeedbackComposables(viewModel, navController, topic, favoriteViewModel, onShareClick = {})
    }
}

/**
 * Launches instead of calling showSnackbar directly because showSnackbar suspends until the
 * snackbar is dismissed or times out, and the callers here are plain (String) -> Unit lambdas that
 * cannot suspend. Each call starts its own coroutine on the given scope. SnackbarHostState shows
 * one snackbar at a time, so a message sent while another is visible waits for it to finish. If
 * the scope is cancelled, waiting messages are cancelled with it.
 */
fun showSnackbarMessage(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    message: String
) {
    scope.launch {
        snackbarHostState.showSnackbar(message)
    }
}

/**
 * Adds the whole care flow as one nested graph to the caller's NavHost builder. The nav
 * controller, snackbar states, tracking dispatcher, favourites and expert-tips view models, and
 * snackbar controller are captured by the destination lambdas and shared by every screen in the
 * graph, so they must stay valid for as long as any of these destinations can be shown. The
 * CareViewModel, in contrast, is looked up per destination from its own back-stack entry.
 */
fun NavGraphBuilder.addCareHomeRoutes(
    navController: NavHostController,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    snackbarHostStateError: SnackbarHostState,
    tracking: TrackingDispatcher,
    favoriteViewModel: FavoriteEditViewModel,
    expertTipsViewModel: ExpertTipsViewModel,
    messageManager: SnackbarController
) {
    // Navigating to the graph route with an applianceId, for example
    // appliance_card_expanded/braviLinScreenView/42, opens careHome first because it is the start
    // destination; each other route below is entered by navigating to its own name.
    navigation(
        startDestination = "careHome",
        route = "appliance_card_expanded/braviLinScreenView/{applianceId}",
    ) {
        // careHome declares applianceId as a nullable string, so the start destination can be
        // built whether or not a value for it is supplied.
        composable(
            "careHome",
            arguments =
                listOf(navArgument("applianceId") { type = NavType.StringType; nullable = true }),
        ) { entry ->
            RenderContent(viewModel = entry.entryViewModel<CareViewModel>()) {
                // Event collection sits inside the gated content, so it is composed only while an
                // appliance is available, and it is composed ahead of the home screen.
                CollectCareEvents(entry.entryViewModel<CareViewModel>(), it, navController)
                CareHomeScreen(
                    navController = navController,
                    favoriteViewModel = favoriteViewModel,
                )
            }
        }
        // The care option id arrives as a query argument typed as a string; the program view
        // itself receives only the nav controller and is drawn only once the entry's view model
        // has an appliance.
        composable(
            "ToProgramView?careOptionId={careOptionId}",
            arguments =
                listOf(navArgument("careOptionId") { type = NavType.StringType }),
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CareProgramViewScreen(navController = navController)
            }
        }

        composable(
            "ToMeatballMenu"
        ) { backStackEntry ->
            val view = backStackEntry.entryViewModel<CareViewModel>()
            // The same view model instance serves both as the appliance gate and as the menu's
            // careVector, so the gate and the menu read one state.
            RenderContent(viewModel = view) {
                // The expert-tips entry opens the tips list at its first item by appending
                // itemIndex=0, which fills the itemIndex placeholder of the ToExpertTipsScreen
                // route registered further down. The graph's coroutine scope is handed over as the
                // menu's action handler, together with the main snackbar host state.
                CareMeatBallMenuScreen(
                    navController = navController,
                    actionHandler = scope,
                    snackbarHostState = snackbarHostState,
                    onExpertTipsMenuSelected = {
                        navigateTo(
                            navController,
                            "${Destination.ToExpertTipsScreen.name}?itemIndex=0"
                        )
                    },
                    careVector = view,
                    favoriteViewModel = favoriteViewModel,
                )
            }
        }

        // A dialog destination draws over the screen that opened it, and that screen stays on the
        // back stack underneath; the option id travels as a query argument of the dialog route.
        dialog(
            "${Destination.ToTimePickerDialog}?careOptionId={careOptionId}",
        ) { backStackEntry ->
            val timePickerViewModel = backStackEntry.entryViewModel<TimePickerViewModel>()
            val selectedTab by timePickerViewModel.selectedTab.collectAsStateWithLifecycle()

            // The care view model comes from the entry below the dialog, the screen that opened
            // it, not from the dialog's own entry, so the dialog works with the same appliance as
            // that screen.
            val vectorViewModel =
                navController
                    .previousBackStackEntry
                    ?.entryViewModel<CareViewModel>()

            // When there is no previous entry, for example if this dialog is the first destination
            // on the stack, the dialog composes nothing at all.
            if (vectorViewModel != null) {
                RenderContent(viewModel = vectorViewModel) { applianceModel ->
                    CareStartOptionsScreen(
                        navController = navController,
                        selectedIndex = selectedTab,
                        onTabSelect = { selectedTabIndex ->
                            timePickerViewModel.setSelectedTab(
                                selectedTabIndex
                            )
                        }
                    )
                }
            }
        }

        // This route always shows the filter topic. The cleaning-help routes below differ only in
        // the CleaningHelpTopic they pass, and each gets the shared favourites view model as
        // faqVector.
        composable("ToInterstitialSteps") { backStackEntry ->
            val view = backStackEntry.entryViewModel<CareViewModel>()
            RenderContent(viewModel = view) {
                CleaningHelpFacade(
                    navController = navController,
                    cleaningHelpTopic = CleaningHelpTopic.FILTER,
                    faqVector = favoriteViewModel
                )
            }
        }

        // The tips view is given the lint-cleaning topic, and its second argument, the close
        // action, pops back one entry.
        composable(
            route = "ToInterstitialTips",

            ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CleaningReminderTipsView(
                    cleaningHelpTopic = CleaningHelpTopic.CLEAN_LINT,
                    { navController.navigateUp() },
                )
            }
        }

        // The hardness, Elneto, brightness and extra-rinse settings screens share the same inputs
        // here: the nav controller, the tracking dispatcher, an onBack that navigates up one
        // entry, and the graph's snackbar controller.
        composable(
            route = "ToWaterHardnessScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { apMain ->
                HardnessSettingsScreen(
                    navController = navController,
                    tracking = tracking,
                    onBack = { navController.navigateUp() },
                    snackbarController = messageManager,
                )

            }
        }

        // Wired exactly like the hardness screen above; only the settings screen that is drawn
        // differs.
        composable(
            route = "ToWaterElnetoScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { actualApp ->
                ElnetoSettingsScreen(
                    navController = navController,
                    tracking = tracking,
                    onBack = { navController.navigateUp() },
                    snackbarController = messageManager,
                )

            }
        }

        // The same topic-driven help screen, here for adding salt, with the nav controller passed
        // positionally as the first argument.
        composable(
            route = "ToHowToAddSaltInterstitial",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { apMain ->
                CleaningHelpFacade(
                    navController,
                    cleaningHelpTopic = CleaningHelpTopic.ADD_SALT,
                    faqVector = favoriteViewModel
                )

            }
        }


        // Follows the settings-screen pattern of the hardness route, with back navigating up one
        // entry.
        composable(
            route = "ToDisplayBrightnessScreen",

            ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { apMain ->
                DisplayBrightnessScreen(
                    navController = navController,
                    tracking = tracking,
                    onBack = { navController.navigateUp() },
                    snackbarController = messageManager,
                )
            }
        }

        composable(
            route = "ToProgramPersonalisation",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { apMain ->
                ProgramPersonalisation(
                    navController,
                    messageManager,
                )
            }
        }

        // Receives only the nav controller and the snackbar controller, positionally, and waits
        // for the appliance gate like its neighbours.
        composable(
            route = "ToEndOfCycleSoundScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CycleSoundScreen(
                    navController,
                    messageManager,
                )
            }
        }

        // Unlike most screens here, the menu receives the appliance model produced by the gate
        // (it), so it is always called with a non-null appliance.
        composable(
            route = "ToPelrovoMenu",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                PelroVoMenuScreen(
                    navController,
                    it,
                )
            }
        }

        // Same shape as the cycle-sound route: gated on the appliance, given the nav controller
        // and the snackbar controller.
        composable(
            route = "ToWifiAlwaysOn",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                WifiAlwaysOnScreen(
                    navController,
                    messageManager,
                )
            }
        }

        // The tabs action calls navController.navigate on the plain route name instead of going
        // through navigateTo like most callbacks here; its target is the route registered right
        // below.
        composable(
            route = "ToExtraRinseDefaultScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { apMain ->

                ExtraRinseDefaultScreen(
                    navController = navController,
                    tracking = tracking,
                    onBack = { navController.navigateUp() },
                    onTabs = {
                        navController.navigate(Destination.ToExtraRinseDefaultTabsScreen.name)
                    },
                    snackbarController = messageManager,
                )
            }
        }

        // Reached from the extra-rinse screen's tabs action; it gets no tracking dispatcher, only
        // navigation, a back action that navigates up, and the snackbar controller.
        composable(
            route = "ToExtraRinseDefaultTabsScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { apMain ->
                ExtraRinseDefaultTabsScreen(
                    navController = navController,
                    onBack = { navController.navigateUp() },
                    snackbarController = messageManager,
                )
            }
        }

        composable(
            route = "ToMaintenanceCareGuidesScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                MaintenanceCareGuidesScreen(
                    navController,
                )
            }
        }

        // The drum-cleaning help screen; the same topic is used again by
        // ToHowToCleanTheDrumInterstitialForStartCommand further down.
        composable(
            route = "ToHowToCleanTheDrumInterstitial",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { actualApp ->
                CleaningHelpFacade(
                    navController,
                    cleaningHelpTopic = CleaningHelpTopic.CLEAN_DRUM,
                    faqVector = favoriteViewModel
                )
            }
        }

        composable(
            route = "ToHowToCleanDrainFilterInterstitial",

            ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { apMain ->
                CleaningHelpFacade(
                    navController,
                    cleaningHelpTopic = CleaningHelpTopic.CLEAN_DRAIN,
                    faqVector = favoriteViewModel
                )
            }
        }

        // Adds the secondary fluff filter topic; like every help route here, it is gated on the
        // appliance before the facade is drawn.
        composable(
            route = "ToHowToCleanSecondaryFluffFilter",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { actualApp ->
                CleaningHelpFacade(
                    navController,
                    cleaningHelpTopic = CleaningHelpTopic.CLEAN_SECONDARY_FLUFF_FILTER,
                    faqVector = favoriteViewModel
                )
            }
        }

        composable(
            route = "ToHowToCleanLintInterstitial",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { actualApp ->
                CleaningHelpFacade(
                    navController,
                    cleaningHelpTopic = CleaningHelpTopic.CLEAN_LINT,
                    faqVector = favoriteViewModel
                )
            }
        }

        // Dishwasher salt uses its own topic, DISH_ADD_SALT, separate from the ADD_SALT topic of
        // ToHowToAddSaltInterstitial.
        composable(
            route = "ToDishHowToAddSaltInterstitial",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { apMain ->
                CleaningHelpFacade(
                    navController,
                    cleaningHelpTopic = CleaningHelpTopic.DISH_ADD_SALT,
                    faqVector = favoriteViewModel
                )
            }
        }

        composable(
            route = "ToHowToRinseAid",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CleaningHelpFacade(
                    navController,
                    cleaningHelpTopic = CleaningHelpTopic.DISH_RINSE,
                    faqVector = favoriteViewModel
                )
            }
        }

        composable(
            route = "ToMachineClean",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CleaningHelpFacade(
                    navController,
                    cleaningHelpTopic = CleaningHelpTopic.DISH_CLEAN,
                    faqVector = favoriteViewModel
                )
            }
        }

        // Shares the drum-cleaning topic with ToHowToCleanTheDrumInterstitial. The only difference
        // is that isNavigatedFromStartCommand is set to true, which is why this case needs its own
        // route.
        composable(
            route = "ToHowToCleanTheDrumInterstitialForStartCommand",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CleaningHelpFacade(
                    navController,
                    cleaningHelpTopic = CleaningHelpTopic.CLEAN_DRUM,
                    faqVector = favoriteViewModel,
                    isNavigatedFromStartCommand = true,
                )
            }
        }

        composable(
            route = "toDorreVoScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                DorreVoRoutingScreen(
                    navController,
                )
            }
        }

        composable(
            route = "toDorreVoSyncScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                DorreVoSyncScreen(
                    navController,
                    messageManager,
                )
            }
        }

        // Opened by the meatball menu with itemIndex=0; the index is declared as a string argument
        // and converted to an integer below.
        composable(
            "ToExpertTipsScreen?itemIndex={itemIndex}",
            arguments = listOf(navArgument("itemIndex") { type = NavType.StringType }),
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                // A missing argument or arguments bundle gives 0, and "3" gives 3. A non-numeric
                // value such as "a" throws NumberFormatException while composing. The parsing runs
                // inside the gate, so it happens only once an appliance is available.
                val index = backStackEntry.arguments?.getString("itemIndex")?.toInt() ?: 0
                ExpertTipsScreen(
                    navController,
                    index
                )
            }
        }

        composable(
            route = "ToExpertTipsInterstitial?itemIndex={itemIndex}?detailIndex={detailIndex}",
            arguments =
                listOf(
                    navArgument("itemIndex") { type = NavType.StringType },
                    navArgument("detailIndex") { type = NavType.StringType },
                ),
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                // Both indices follow the same rule as the tips list: a missing value gives 0, a
                // numeric string is converted, and any other text throws.
                val index = backStackEntry.arguments?.getString("itemIndex")?.toInt() ?: 0
                val detailIndex = backStackEntry.arguments?.getString("detailIndex")?.toInt() ?: 0
                // The trailing lambda receives the mark-as-read flag and hands it, together with
                // the nav controller, to expertTipsViewModel.onBackPressed. The back step is
                // therefore decided by that shared view model rather than by this graph.
                ExpertTipsDetailScreen(
                    navController,
                    index,
                    detailIndex
                ) { markAsRead ->
                    expertTipsViewModel.onBackPressed(navController, markAsRead)
                }
            }
        }

        // The sounds, rinse-aid, remote-control and soft-plus screens share one shape: they are
        // gated on the appliance and given only the nav controller and the graph's snackbar
        // controller.
        composable(
            route = "ToApplianceSounds",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                ApplianceSoundsScreen(navController, messageManager)
            }
        }

        composable(
            route = "ToRinseAidLevel",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                RinseAidLevelScreen(navController, messageManager)
            }
        }

        composable(
            route = "ToPersistentRemoteControl",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                PersistentRemoteControlScreen(navController, messageManager)
            }
        }

        // The guideType path segment must be present for a request to match this route; this block
        // reads nothing from it and passes only the nav controller.
        composable(
            route = "CarePagerGuideView/{guideType}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CarePagerGuideView(navController = navController)
            }
        }

        // One of the few destinations with no appliance gate: the snooze screen is composed at
        // once, even before any appliance is known.
        composable(
            route = "ToAntiCreaseSnoozeScreen",
        ) { AntiCreaseSnoozeScreen(navController, messageManager) }

        // The route string comes from WeightGuideRoutes, so anything that navigates here must
        // build it the same way. The view receives both the appliance name and the whole appliance
        // model from the gate.
        composable(
            route = WeightGuideRoutes.routeOf(WeightGuideRoutes.BraviLinView),
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { applianceModel ->
                BraviLinView(
                    navController = navController,
                    applianceName = applianceModel.applianceName,
                    connectivityVector = applianceModel,
                )
            }
        }

        // The history view gets the gated appliance directly. Each callback builds a route:
        // program statistics uses the bare name, monthly statistics appends ?date= plus the chosen
        // date, and per-appliance statistics appends a slash and the eid, so an eid of 5 gives
        // that name followed by /5.
        composable(
            route = "careHistoryView",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CareHistoryView(
                    appliance = it,
                    navController = navController,
                    onProgramStatisticsClicked = {
                        navigateTo(
                            navController,
                            Destination.careProgramHistoryView.name
                        )
                    },
                    onWeeklyUsagesHistoryClicked = {},
                    onMonthlyCycleStatisticsClicked = { historyDate ->
                        navigateTo(
                            navController,
                            "${Destination.careMonthHistoryView.name}?date=${historyDate}"
                        )
                    },
                    onNavigateToApplianceProgramStatistics = { eid ->
                        navigateTo(
                            navController,
                            "${Destination.applianceProgramStatisticsView.name}/$eid",
                        )
                    },
                )
            }
        }


        // Shares the per-appliance statistics callback with the history view, building the same
        // name-slash-eid route.
        composable(
            route = "careProgramHistoryView",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { applianceModel ->
                CareProgramHistoryView(
                    navController = navController,
                    onNavigateToApplianceProgramStatistics = { eid ->
                        navigateTo(
                            navController,
                            "${Destination.applianceProgramStatisticsView.name}/$eid",
                        )
                    },
                )
            }
        }

        // The cycle callback builds name/cycleId?month=…, filling both placeholders of the
        // careCycleStatView route below. For example, cycleId 7 puts 7 in the path segment and the
        // month string in the month query.
        composable(
            route = "careMonthHistoryView",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { applianceModel ->
                CareMonthHistoryView(
                    navController = navController,
                    onNavigateToCycleStatistics = { cycleId, monthString ->
                        navigateTo(
                            navController,
                            "${Destination.careCycleStatView.name}/$cycleId?month=$monthString",
                        )
                    },
                )
            }
        }

        // cycleId is a path segment and so is required for a match, while month comes as a query
        // argument.
        composable(
            route = "careCycleStatView/{cycleId}?month={month}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { applianceModel ->
                CareCycleStatView(navController = navController)
            }
        }

        composable(
            route = "ToSoftPlusScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                SoftPlusScreen(navController, messageManager)
            }
        }

        // Dialog destinations here are gated the same way as full screens, so a dialog whose view
        // model has no appliance yet shows nothing over the screen beneath it.
        dialog("lowerTemperatureInterstitial") { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                LowerTemperatureInterstitial(navController, messageManager)
            }
        }

        // The eco action opens the dwEcoNudgeInterstitial dialog by its literal route name,
        // registered below. Messages from this dialog appear through the main snackbar host state.
        dialog("ToLormeLixInterstitial") { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                LormeLixInterstitial(
                    navController = navController,
                    onNavigateToSuggestedProgrammes = {
                        navigateTo(navController, Destination.ToSuggestedProgrammes.name)
                    },
                    onNavigateToGetEcoDialog = {
                        navigateTo(navController, "dwEcoNudgeInterstitial")
                    },
                    onShowMessage = { showSnackbarMessage(scope, snackbarHostState, it) },
                )
            }
        }

        // source is a query argument of the route; this block does not read it and passes only
        // navigation and the snackbar controller.
        composable(
            route = "fendeTorView?source={source}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                FendeTorView(navController, messageManager)
            }
        }

        // Opened from the LormeLix interstitial's eco action; its messages go to the main snackbar
        // host state.
        dialog("dwEcoNudgeInterstitial") { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                EcoNudgeInterstitial(
                    navController = navController,
                    onShowMessage = { showSnackbarMessage(scope, snackbarHostState, it) },
                )
            }
        }

        // The two offers append the chosen TruterProtocol constant's name as a path segment,
        // filling the truterProtocol placeholder of the registration route right below; "not now"
        // pops back one entry.
        dialog(
            "${Destination.ToWarrantyInterstitial}/{id}?",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                WarrantyInterstitial(
                    onGet12MonthsClick = {
                        navigateTo(
                            navController,
                            "${Destination.ToWarrantyRegistrationScreen.name}/${TruterProtocol.ONE_AND_12.name}"
                        )
                    },
                    onGet24MonthsClick = {
                        navigateTo(
                            navController,
                            "${Destination.ToWarrantyRegistrationScreen.name}/${TruterProtocol.TWO_AND_24.name}"
                        )
                    },
                    onNotNowClick = { navController.navigateUp() },
                )
            }
        }

        // The interstitial's 12 and 24 months lead to the extended warranty: the tree's offer screen (the one the
        // extendedWarrantyViewRoute shows) for the care appliance; the offer gives no choice of term.
        composable("${Destination.ToWarrantyRegistrationScreen.name}/{truterProtocol}") { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { appliance ->
                app.screens2.AirDirectionRoute(appliance.id, { navController.navigateUp() }, snackbarHostState)
            }
        }

        // Built once while the graph is assembled, and only routes declared after this line can
        // refer to it. It sends text to the main snackbar host state, not to the error one.
        val showMessage: (String) -> Unit = { showSnackbarMessage(scope, snackbarHostState, it) }

        composable(
            route = "ToPelrovoFAQ",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                PelroVoFAQScreen(
                    navController,
                )
            }
        }

        composable(
            route = "ToPelrovoDisabledScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                PelroVoDisabledScreen(
                    navController,
                )
            }
        }

        composable(
            route = "ToPelrovoDosageGuideScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                DosageGuideHiddenScreen(
                    navController = navController,
                    snackbarController = messageManager,
                )
            }
        }

        // The tankType path segment is required for a match; the screen receives the back-stack
        // entry, which carries that argument.
        composable(
            route = "ToPelrovoChangeModeDosageGuideScreen/{tankType}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                PelroVoChangeModeDosageGuideScreen(
                    navController,
                    backStackEntry = backStackEntry,
                )
            }
        }

        composable(
            route = "ToPelrovoGuideScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                PelroVoGuideScreen(
                    navController = navController,
                )
            }
        }

        // Same pattern as the dosage-guide route above: the entry, carrying tankType, is handed to
        // the compartment screen.
        composable(
            route = "ToPelrovoCompartmentScreen/{tankType}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                PelroVoCompartmentScreen(
                    navController,
                    backStackEntry = backStackEntry,
                )
            }
        }

        composable(
            route = "ToPelrovoChangeLabelScreen/{editLabelCase}/{tankType}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                // An empty label reopens this same route with the fixed EMPTY_STRING_STATE and
                // ELNETO_IN_CAP segments, so the new entry uses that tank even if the current one
                // was opened for a different tank. Confirming and going back both navigate up one
                // entry.
                PelroVoChangeLabelScreen(
                    onInputEmpty = {
                        navigateTo(
                            navController,
                            "${Destination.ToPelrovoChangeLabelScreen.name}/${EditLabelCase.EMPTY_STRING_STATE.name}/${ChangeLabelTank.ELNETO_IN_CAP.name}",
                        )
                    },
                    onBackPress = { navController.navigateUp() },
                    onConfirmLiquidName = { navController.navigateUp() },
                    backStackEntry = backStackEntry,
                    snackbarController = messageManager,
                )
            }
        }

        composable(
            route = "ToPelrovoSelectModeScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                PelroVoSelectModeScreen(
                    navController,
                )
            }
        }

        // The tankType segment is required by the pattern, but the options screen gets only the
        // nav controller and a back action.
        composable(
            route = "ToPelrovoChangeLiquidScreen/{tankType}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                ChangeLiquidOptionsScreen(
                    navController = navController,
                    onBack = { navController.navigateUp() },
                )
            }
        }

        composable(
            route = "ToPelrovoCleanLiquidScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CleanLiquidOptionsScreen(
                    navController = navController,
                    onBack = { navController.navigateUp() },
                )
            }
        }

        // The sheet form of the clean-liquid options lives under its own dialog route. Cancel
        // navigates up, and "need more info" opens the full ToPelrovoCleanLiquidScreen route
        // registered above.
        dialog("ToPelrovoCleanLiquidScreen/sheet") { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CleanLiquidOptionsDialog(
                    onCancelClick = { navController.navigateUp() },
                    onNeedMoreInfoClick = {
                        navigateTo(
                            navController,
                            Destination.ToPelrovoCleanLiquidScreen.name,
                        )
                    },
                )
            }
        }

        // The dosage info dialog's only action opens the dosage guide screen registered above
        // under ToPelrovoDosageGuideScreen.
        dialog("PelrovoDosageInfo") { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                PelrovoDosageInfoScreen(
                    onNeedMoreDetailsClick = {
                        navigateTo(
                            navController,
                            Destination.ToPelrovoDosageGuideScreen.name,
                        )
                    },
                )
            }
        }

        // The FAQ action opens ToPelrovoFAQ, and messages go through the shared showMessage
        // lambda.
        composable(
            route = "ToPelrovoFillLiquidScreen",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                FillLiquidScreen(
                    navController = navController,
                    onFaqClick = {
                        navigateTo(navController, Destination.ToPelrovoFAQ.name)
                    },
                    onShowMessage = showMessage,
                )
            }
        }

        // Both tankType and pelrovoMode must be present as path segments for a request to match.
        composable(
            route = "ToPelrovoScanLiquidBottleScreen/{tankType}/{pelrovoMode}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                ScanLiquidBottleScreen(
                    navController,
                )
            }
        }

        // Back goes to careHome by name rather than navigating up. Get started opens the first
        // step with isEntryPoint=true and parameterType=TEMPERATURE. The two argument-name
        // constants must spell exactly isEntryPoint and parameterType, the placeholders of the
        // step route, or the query values are not matched.
        composable(
            route = "ToProgramAssistantIntro",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                ProgramAssistantIntroScreen(
                    navController = navController,
                    onBack = {
                        navigateTo(navController, "careHome")
                    },
                    onGetStarted = {
                        navigateTo(
                            navController,
                            Destination.ToProgramAssistantStep.name +
                                "?${ProgramAssistantNavigationArguments.IS_ENTRY_POINT}=true&${ProgramAssistantNavigationArguments.PARAMETER_TYPE}=${ProgramAssistantParameterType.TEMPERATURE.name}",
                        )
                    },
                )
            }
        }

        // isEntryPoint is parsed from "true" or "false", and parameterType from a
        // ProgramAssistantParameterType constant name, which is why every caller appends .name;
        // text that is not a constant name fails to parse.
        composable(
            "ToProgramAssistantStep?isEntryPoint={isEntryPoint}&parameterType={parameterType}",
            arguments =
                listOf(
                    navArgument("isEntryPoint") {
                        type = NavType.BoolType
                    },
                    navArgument("parameterType") {
                        type = NavType.EnumType(ProgramAssistantParameterType::class.java)
                    },
                ),
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                // onBack's flag picks the target: true returns to the intro, and false reopens the
                // step with isEntryPoint=false and parameterType=TYPE. The temperature and type
                // choices reopen this same route with the matching parameter, and the
                // smart-detergents action opens the result screen.
                ProgramAssistantStepScreen(
                    navController = navController,
                    onBack = { param ->
                        if (param) {
                            navigateTo(
                                navController,
                                Destination.ToProgramAssistantIntro.name,
                            )
                        } else {
                            navigateTo(
                                navController,
                                Destination.ToProgramAssistantStep.name +
                                    "?isEntryPoint=false&parameterType=${ProgramAssistantParameterType.TYPE.name}",
                            )
                        }
                    },
                    onBasedOnTemperature = {
                        navigateTo(
                            navController,
                            Destination.ToProgramAssistantStep.name +
                                "?isEntryPoint=false&parameterType=${ProgramAssistantParameterType.TEMPERATURE.name}",
                        )
                    },
                    onBasedOnType = {
                        navigateTo(
                            navController,
                            Destination.ToProgramAssistantStep.name +
                                "?isEntryPoint=false&parameterType=${ProgramAssistantParameterType.TYPE.name}",
                        )
                    },
                    onNavigateToSmartDetergents = {
                        navigateTo(
                            navController,
                            Destination.ToProgramAssistantResult.name,
                        )
                    },
                )
            }
        }

        // Next opens the thank-you view with SHOW_TOP_BAR=false, SHOW_TIP_ACTION_BUTTON=true and
        // SUB_HEADER set to the thank-you text key, all passed as query parameters; exit goes back
        // to careHome by name.
        composable(
            route = "ToProgramAssistantResult",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                ProgramAssistantResultScreen(
                    navController = navController,
                    onNext = {
                        navigateTo(
                            navController,
                            Destination.ToUserFeedbackThankyouView.name +
                                "?${RouteParameters.SHOW_TOP_BAR}=${false}&${RouteParameters.SHOW_TIP_ACTION_BUTTON}=${true}&${RouteParameters.SUB_HEADER}=${Keys.textKey("SmartUserFeedback_ThankYouSubHeaderText")}",
                        )
                    },
                    onExit = {
                        navigateTo(navController, "careHome")
                    },
                )
            }
        }

        // The care advisor runs as a chain: intro, clothing type, colour, dirtiness, then
        // suggested settings. In the first four screens onBack navigates up one entry, and the
        // trailing lambda opens the next step.
        composable(
            route = "ToCareAdvisorIntro",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CareAdvisorIntroScreen(onBack = { navController.navigateUp() }) {
                    navigateTo(navController, Destination.ToCareAdvisorClothingType.name)
                }
            }
        }

        composable(
            route = "ToCareAdvisorClothingType",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                // Back navigates up one entry whatever the isExit value holds.
                CareAdvisorClothingTypeScreen(onBack = { isExit ->
                    navController.navigateUp()
                }) {
                    navigateTo(
                        navController,
                        Destination.ToCareAdvisorClothingColor.name,
                    )
                }
            }
        }

        composable(
            route = "ToCareAdvisorClothingColor",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CareAdvisorClothingColourScreen(onBack = {
                    navController.navigateUp()
                }) {
                    navigateTo(
                        navController,
                        Destination.ToCareAdvisorClothingDirtiness.name,
                    )
                }
            }
        }

        composable(
            route = "ToCareAdvisorClothingDirtiness",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                CareAdvisorClothingDirtinessScreen(onBack = {
                    navController.navigateUp()
                }) {
                    navigateTo(
                        navController,
                        Destination.ToCareAdvisorSuggestedSettings.name,
                    )
                }
            }
        }

        composable(
            route = "ToCareAdvisorSuggestedSettings",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                // returnToScreen true steps back one entry. False pops everything above the
                // clothing-type entry and leaves that entry on top, because inclusive is false, so
                // the questions resume from clothing type. If that route is not on the back stack,
                // popBackStack returns false and the stack is left as it was.
                PreferredSettingsScreen(onBack = { returnToScreen ->
                    if (returnToScreen) {
                        navController.navigateUp()
                    } else {
                        navController.popBackStack(Destination.ToCareAdvisorClothingType.name, false)
                    }
                }) {
                    // The continuation first calls popAndNavigateTo with the clothing-type and
                    // intro route names, then navigates up from whatever stack that leaves, so the
                    // two calls must stay in this order.
                    popAndNavigateTo(
                        navController,
                        Destination.ToCareAdvisorClothingType.name,
                        Destination.ToCareAdvisorIntro.name,
                    )
                    navController.navigateUp()
                }
            }
        }

        composable(
            route = "ToUserFeedbackThankyouView",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                // Keep programming steps back one entry; the default action opens the program
                // assistant intro with navController.navigate directly.
                UserFeedbackThankyouView(
                    onClickKeepProgramming = {
                        navController.navigateUp()
                    },
                    onClickDefault = {
                        navController.navigate(Destination.ToProgramAssistantIntro.name)
                    },
                )
            }
        }
        // Like the anti-crease screen, this dialog is not gated on an appliance and draws its
        // content at once.
        dialog(
            "${Destination.ToStartTimeDialog}?careOptionId={careOptionId}",
        ) {
            CareTimeDialogScreen(navController = navController)
        }

        // The from query argument is not read here; the how-it-works screen gets the gated
        // appliance model itself.
        composable(
            route = "CareSchedulerHowItWorksView?from={from}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { actualAppliance ->
                HowSchedulerWorksScreen(navController, actualAppliance)
            }
        }

        // The scheduler settings screen, imported from the presets package, gets only a back
        // action that navigates up.
        composable(
            route = "ToSchedulerSettingsScreen?from={from}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                SchedulerSettingsScreen(
                    onBack = { navController.navigateUp() },
                )
            }
        }

        // The presets list and the ready-when-I-wake-up preset take the appliance name from the
        // gated model.
        composable(
            route = "careSchedulerPresetsListView",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { applianceModel ->
                PresetsListScreen(navController, applianceModel.applianceName)
            }
        }

        composable(
            route = "careSchedulerReadyWhenIWakeUpPresetView?from={from}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { actualAppliance ->
                ReadyWhenIWakeUpPresetScreen(navController = navController, appName = actualAppliance.applianceName)
            }
        }

        // The energy-cost preset and information screens get only the nav controller; the from
        // argument on the preset route is not read here.
        composable(
            route = "careSchedulerEnergyCostPresetView?from={from}",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { actualAppliance ->
                EnergyCostPresetScreen(navController = navController)
            }
        }

        composable(
            route = "careSchedulerEnergyCostInformationView",
        ) { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) { actualAppliance ->
                EnergyCostInformationScreen(navController = navController)
            }
        }

        // The scheduler sheet is a dialog route built from Destination.SchedulerScreen, with the
        // care option as a query argument, and is gated on the appliance like the other dialogs.
        dialog("${Destination.SchedulerScreen}?careOptionId={careOptionId}") { backStackEntry ->
            RenderContent(viewModel = backStackEntry.entryViewModel<CareViewModel>()) {
                SchedulerBottomSheetScreen(navController = navController)
            }
        }
    }
}

/**
 * Combines an optional pollen state with an optional stored entity. The entity's values win
 * whenever it exists; an appliance state without an entity is kept but switched off; and when
 * neither exists, a default PollenData is returned. Every branch returns a value, so the result is
 * never null even though the type allows it.
 */
fun mergePollenState(
    appliance: PollenData?,
    article: PollenDataEntity?,
): PollenData? =
    when {
        // For example, an entity with isEnabled false, tree true, and grass and weed false gives
        // isEnabled false, a flag map of tree true, grass false and weed false, and hasPollen
        // true. Fields not named in copy keep the appliance's values.
        appliance != null && article != null -> {
            val pollenFlags =
                mapOf(
                    FlagKey.TREE_POLLEN to article.treePollen,
                    FlagKey.GRASS_POLLEN to article.grassPollen,
                    FlagKey.WEED_POLLEN to article.weedPollen,
                )
            // True when the feature is enabled or any single pollen type is selected; it is false
            // only when all four values are false.
            val hasPlant =
                article.isEnabled ||
                    listOf(article.treePollen, article.grassPollen, article.weedPollen).any { it }
            appliance.copy(
                isEnabled = article.isEnabled,
                pollenFlags = pollenFlags,
                hasPollen = hasPlant,
            )
        }
        // Without an entity, only isEnabled is turned off; the existing flags and hasPollen are
        // left as they were.
        appliance != null && article == null ->
            appliance.copy(
                isEnabled = false,
            )
        // With no appliance state, a new PollenData is built from the entity alone, using the same
        // flag map and hasPollen rule as the first branch; any other PollenData fields take their
        // defaults.
        appliance == null && article != null -> {
            val flags =
                mapOf(
                    FlagKey.TREE_POLLEN to article.treePollen,
                    FlagKey.GRASS_POLLEN to article.grassPollen,
                    FlagKey.WEED_POLLEN to article.weedPollen,
                )
            PollenData(
                isEnabled = article.isEnabled,
                pollenFlags = flags,
                hasPollen = article.isEnabled ||
                    listOf(article.treePollen, article.grassPollen, article.weedPollen).any { it },
            )
        }

        else -> PollenData()
    }

/**
 * The when has no else branch, so it compiles only while these three cases cover every FlagKey;
 * adding another FlagKey value requires a title here.
 */
fun getPollenTitle(flag: FlagKey): TextKey =
    when (flag) {
        FlagKey.TREE_POLLEN -> Keys.textKey("Tree_Title")
        FlagKey.GRASS_POLLEN -> Keys.textKey("Grass_Title")
        FlagKey.WEED_POLLEN -> Keys.textKey("Weed_Title")
    }

/**
 * Picks the on or off status key from the item's isVisible flag and lets the item's own
 * resolveText turn that key into display text.
 */
fun getGeneralStatusText(appliance: ApplianceSettingsItem): String =
    appliance.resolveText(
        textKey = if (appliance.isVisible) Keys.textKey("General_Status_On") else Keys.textKey("General_Status_Off"),
    )

fun NavController.navigateToRoute(
    appliance: Appliance?,
    navEnum: Destination,
) {
    // Re-resolves the destination by name; an unknown name falls back to the default destination.
    val destination = Destination.fromName(navEnum.name)
    // Each listed Destination maps to the matching destination in the navigation13 package.
    // ToNonary and ToTrevigenary construct a new instance on each call instead of referring to a
    // shared object, and any value not listed maps to DefaultDestination.
    val navDestination =
        when (destination) {
            Destination.ToPrimary -> PrimaryDestination
            Destination.ToSecondary -> SecondaryDestination
            Destination.ToTertiary -> TertiaryDestination
            Destination.ToQuaternary -> QuaternaryDestination
            Destination.ToQuinary -> QuinaryDestination
            Destination.ToSenary -> SenaryDestination
            Destination.ToSeptenary -> SeptenaryDestination
            Destination.ToOctonary -> OctonaryDestination
            Destination.ToNonary -> NonaryDestination("")
            Destination.ToDenary -> DenaryDestination
            Destination.ToUndenary -> UndenaryDestination
            Destination.ToDuodenary -> DuodenaryDestination
            Destination.ToTredenary -> TredenaryDestination
            Destination.ToQuattuordenary -> QuattuordenaryDestination
            Destination.ToQuindenary -> QuindenaryDestination
            Destination.ToSedenary -> SedenaryDestination
            Destination.ToSeptendenary -> SeptendenaryDestination
            Destination.ToOctodenary -> OctodenaryDestination
            Destination.ToNovendenary -> NovendenaryDestination
            Destination.ToVigenary -> VigenaryDestination
            Destination.ToUnvigenary -> UnvigenaryDestination
            Destination.ToDuovigenary -> DuovigenaryDestination
            Destination.ToTrevigenary -> TrevigenaryDestination("")
            Destination.ToQuattuorvigenary -> QuattuorvigenaryDestination
            else -> DefaultDestination
        }
    // For a non-null appliance, the chosen destination is first given the appliance, the resolved
    // Destination and an ApplianceCode before its route is read. With a null appliance this step
    // is skipped, and navigation still happens.
    appliance?.let {
        navDestination.navigateWithParams(
            appliance = it,
            navigate = destination,
            applianceCode = ApplianceCode("")
        )
    }
    // Navigation uses the destination's route() after the parameter step. launchSingleTop prevents
    // a second copy when that destination is already at the top of the back stack.
    navigate(navDestination.route()) {
        launchSingleTop = true
    }
}
