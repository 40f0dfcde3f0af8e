/*
 * Renders one navigation destination. It works as a function object that the navigation host calls
 * with the back stack entry and the composer. The routeId fixed at construction picks a branch.
 * Each branch reads string arguments from the entry's argument bundle, and some also read a result
 * flag from its savedStateHandle. It then calls one screen function, passing along the owner
 * NavHostController and the composer. Most branches that need an applianceId draw nothing when it
 * is missing, and any unlisted routeId falls through to the default appliance screen.
 */
package app.appliance.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.appliance.nav2.RouteScreens.OvenProgramsUi
import hood.FilterGuideMode as ApplianceCommand
import app.brightness.FilterKind
import app.appliance.nav2.RouteBridges.SchedulerScreens
import app.appliance.nav2.RouteBridges.showLightScreen
import app.navigation13.SchedulerAction
import app.appliance.nav2.RouteBridges.CalleTecScreens
import app.appliance.nav2.RouteBridges.CalleTecScreens2
import app.appliance.nav2.RouteBridges.RemoteModeCard
import app.appliance.nav2.RouteBridges.ScreenRouter
import app.appliance.nav2.RouteBridges.SoundSettingsComposables
import app.screens2.StringWriter
import app.appliance.nav2.RouteBridges.TimerScreens
import app.appliance.nav2.RouteBridges.ProvisioningScreen
import app.appliance.nav2.RouteBridges.ApplianceHelpers
import app.appliance.nav2.RouteFridgeUtils as FridgeUtils
import app.appliance.nav2.RouteBridges.ProgramSettings
import app.appliance.nav2.RouteScreens.ScreenComposables
import app.appliance.nav2.RouteBridges.SoundsSettings
import app.appliance.nav2.RouteBridges.ComposeScreens
import app.appliance.nav2.RouteBridges.ApplianceScreens
import app.appliance.nav2.RouteScreens.ApplianceScreens3
import app.appliance.nav2.RouteBridges.ApplianceScreens4
import app.ui11.HoodFilterGuideCalls as DividerComposable
import app.appliance.nav2.RouteScreens.HowItWorksScreens
import app.appliance.nav2.RouteBridges.LandingScreens
import caldatia.OptionUtils
import app.appliance.nav2.RouteScreens.ScreenComposables3
import app.appliance.nav2.RouteBridges.SchedulerEditorScreens
import app.appliance.nav2.RouteScreens.SchedulerViewScreens
import app.appliance.nav2.RouteScreens.resolveSchedulerView
import app.appliance.nav2.RouteScreens.showChangeToDuctDialog
import filter.AppConfig as FilterTypeParser

/**
 * Content of a navigation destination; [routeId] selects which screen is shown.
 */
class ComposableRouteHandler(
    val owner: NavHostController,
    val routeId: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Only backStackEntry and composer are used; slideComposable and changed are ignored, and each
     * screen call gets a literal last argument instead of changed.
     */
    override fun invoke(
        slideComposable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Only literal ids 0 to 28 are matched, so any other value, negative or larger, shows the
        // screen in the else branch.
        when (routeId) {
            0 -> {
                val arguments = backStackEntry.arguments
                val applianceId = arguments?.getString("applianceId")
                // Unlike most routes, this one forwards applianceId even when it is null, so the
                // options screen is shown without an id check.
                OptionUtils.showApplianceOptions(0, owner, applianceId, composer)
            }

            1 -> {
                val argument = backStackEntry.arguments
                // The filter type can be null here; it goes to FilterTypeParser.fromString
                // unchecked, and that parser decides what a missing value becomes.
                val filterType = argument?.getString("hobHoodFilterType")
                backStackEntry.arguments?.getString("applianceId")?.let { id ->
                    val isResetSuccess = backStackEntry.savedStateHandle.get<Boolean>("isHobResetFilterSuccessful")
                        ?: false
                    // The reset outcome comes from savedStateHandle, where another screen can
                    // leave a result under "isHobResetFilterSuccessful"; if the key is absent,
                    // false is passed.
                    ScreenRouter.showHobFilterResult(
                        owner,
                        id,
                        FilterTypeParser.fromString(filterType),
                        isResetSuccess,
                        composer,
                        0
                    )
                }
            }

            2 -> {
                val argument = backStackEntry.arguments
                val filterType = argument?.getString("hobHoodFilterType")
                // Same argument handling as route 1 but without the reset flag, and nothing is
                // drawn if applianceId is missing.
                backStackEntry.arguments?.getString("applianceId")?.let { id ->
                    RemoteModeCard.showHobFilter(
                        owner,
                        id,
                        FilterTypeParser.fromString(filterType),
                        composer,
                        0
                    )
                }
            }

            3 -> {
                val arguments = backStackEntry.arguments
                val applianceId = arguments?.getString("applianceId")
                applianceId?.let { id ->
                    SoundsSettings.showSoundsScreen(0, owner, id, composer)
                }
            }

            4 -> {
                val arguments = backStackEntry.arguments
                val applianceId = arguments?.getString("applianceId")
                applianceId?.let { id ->
                    ProgramSettings.showProgramScreen(0, owner, id, composer)
                }
            }

            5 -> {
                // cooking is just the entry's argument bundle; only applianceId is read from it.
                val cooking = backStackEntry.arguments
                val applianceId =
                    cooking?.getString("applianceId")
                applianceId?.let { id ->
                    FridgeUtils.FanSpeedScreen(0, owner, applianceId = id, composer)
                }
            }

            6 -> {
                // Needs no arguments, so it is drawn even when the entry carries none.
                OvenProgramsUi.Screen(navController = owner, composer, 0)
            }

            7 -> {
                val applianceId = backStackEntry.arguments?.getString("applianceId")
                applianceId?.let { id ->
                    StringWriter.showGroupScreen(
                        0,
                        navHostController = owner,
                        applianceId = id,
                        composer
                    )
                }
            }

            8 -> {
                val applianceId = backStackEntry.arguments
                val id1 = applianceId?.getString("applianceId")
                id1?.let { id ->
                    ComposeScreens.TimerScreen(0, owner, id, composer)
                }
            }

            9 -> {
                val applianceId = backStackEntry.arguments
                val value = applianceId?.getString("applianceId")
                // Same applianceId guard as the routes above; the provisioning timer screen is
                // skipped when the argument is absent.
                value?.let { ProvisioningScreen.TimerScreen(0, owner, it, composer) }
            }

            10 -> {
                val timerScreen = backStackEntry.arguments
                timerScreen?.getString("applianceId")
                    ?.let { id ->
                        TimerScreens.showTimerScreen(0, owner, id, composer)
                    }
            }

            11 -> {
                // Argument-free route; the temperature screen gets only the controller and
                // composer.
                ApplianceHelpers.showTemperatureScreen(owner, composer, 0)
            }

            12 -> {
                backStackEntry.arguments?.getString("applianceId")
                    ?.let { id ->
                        ApplianceScreens.FanSpeedScreen(0, owner, id, composer)
                    }
            }

            13 -> {
                val applianceId = backStackEntry.arguments?.getString("applianceId")
                applianceId?.let { id ->
                    val filterType =
                        backStackEntry.arguments?.getString("selectedFilterType") ?: ""
                    // A missing selectedFilterType becomes an empty string before
                    // FilterKind.fromString, so the parser never receives null.
                    val filterFlagType = FilterKind.fromString(filterType)
                    val filterSuccess =
                        backStackEntry.savedStateHandle.get<Boolean>("isHoodResetFilterSuccessful")
                    // This reads "isHoodResetFilterSuccessful", which is a different key from the
                    // hob flag used by route 1; an absent value is passed as false.
                    ApplianceScreens4.FilterScreen(owner, id, filterSuccess ?: false, filterFlagType, composer, 0)
                }
            }

            14 -> {
                val idSalt = backStackEntry.arguments
                val applianceId = idSalt?.getString("applianceId")
                applianceId?.let { id ->
                    val filterType =
                        backStackEntry.arguments?.getString("selectedFilterType") ?: ""
                    val filterFlagType = FilterKind.fromString(filterType)
                    val actionType =
                        backStackEntry.arguments?.getString("selectedFilterAction") ?: ""
                    // Matching is exact and case-sensitive against the enum names. An absent
                    // argument gives "", which matches no entry, so CHANGE_FILTER is used; any
                    // unknown or differently cased name falls back the same way.
                    val command = ApplianceCommand.entries.firstOrNull {
                        it.name == actionType
                    } ?: ApplianceCommand.CHANGE_FILTER
                    DividerComposable.showFilterCommand(owner, id, filterFlagType, command, composer, 0)
                }
            }

            15 -> {
                // String?.toBoolean() yields true only for "true" in any letter case; a null or
                // any other text gives false, so a missing flag means false.
                val isFromEvsaTec = backStackEntry.arguments
                    ?.getString("isFromEvsaTecFeed").toBoolean()
                val isEvsaTecInitialSetup =
                    backStackEntry.arguments?.getString(
                        "isEvsaTecInitialSetup"
                    ).toBoolean()
                // Both flags are parsed before the applianceId check, but the dialog appears only
                // when applianceId is present.
                backStackEntry.arguments?.getString("applianceId")?.let {
                    showChangeToDuctDialog(
                        navController = owner,
                        applianceId = it,
                        isEvsaTecInitialSetup = isEvsaTecInitialSetup,
                        isFromEvsaTecFeed = isFromEvsaTec,
                        composer,
                        0
                    )
                }
            }

            16 -> {
                // The flags are parsed exactly as in route 15, but they feed the menu screen
                // instead of the duct-change dialog.
                val isFromEvsaTec = backStackEntry.arguments
                    ?.getString("isFromEvsaTecFeed").toBoolean()
                val isEvsaTecInitialSetup =
                    backStackEntry.arguments?.getString(
                        "isEvsaTecInitialSetup"
                    ).toBoolean()
                backStackEntry.arguments?.getString("applianceId")?.let {
                    ApplianceScreens3.ShowMenuScreen(
                        owner,
                        applianceId = it,
                        isEvsaTecInitialSetup = isEvsaTecInitialSetup,
                        isFromEvsaTecFeed = isFromEvsaTec,
                        composer,
                        0
                    )
                }
            }

            17 -> {
                val applianceId = backStackEntry.arguments
                    ?.getString("applianceId")
                applianceId?.let { id ->
                    showLightScreen(0, owner, id, composer)
                }
            }

            18 -> {
                val applianceId =
                    backStackEntry.arguments
                        ?.getString("applianceId")
                applianceId?.let { id ->
                    SoundSettingsComposables.ApplianceSoundsRoute(
                        0,
                        owner,
                        id,
                        composer
                    )
                }
            }

            19 -> {
                // The second parameter is passed as null; this route reads nothing from the back
                // stack entry.
                ScreenComposables.PowerLevelScreen(navController = owner, null, composer, 0)
            }

            20 -> {
                CalleTecScreens2.CalleTecScreen(owner, composer, 0)
            }

            21 -> {
                CalleTecScreens.CalleTecScreen(owner, composer, 0)
            }

            22 -> {
                RouteScreens.TimerHeaderScreen(navController = owner, composer, 0)
            }

            23 -> {
                // All three optional inputs of the scheduler screen are null, so it is opened with
                // no preset slot or action.
                SchedulerScreens.SchedulerScreen(owner, null, null, null, composer, 0)
            }

            24 -> {
                // resolveSchedulerView takes the composer, so it runs inside this composition; its
                // result is the view action, and appClickAction stays null.
                val action = resolveSchedulerView(backStackEntry, composer)
                HowItWorksScreens.ShowHowItWorksScreen(
                    owner,
                    appClickAction = null,
                    schedulerViewAction = action,
                    composer,
                    0
                )
            }

            25 -> {
                val schedulerState = backStackEntry.arguments
                val param = schedulerState?.getString("from")
                // The default stays SCHEDULER_VIEW_ADD unless "from" is present. Matching ignores
                // case: "scheduler_view_add" selects SCHEDULER_VIEW_ADD, and an unknown value also
                // falls back to it.
                var schedulerAction = SchedulerAction.SCHEDULER_VIEW_ADD
                param?.let {
                    schedulerAction =
                        SchedulerAction.entries.firstOrNull { it.name.equals(param, true) }
                            ?: SchedulerAction.SCHEDULER_VIEW_ADD
                }
                SchedulerViewScreens.SchedulerView(
                    owner,
                    schedulerSlotId = null,
                    null,
                    schedulerAction = schedulerAction,
                    composer,
                    0
                )
            }

            26 -> {
                // Unlike route 25, no arguments are read; the action is fixed to add, and 3072 is
                // passed as the last argument where the other routes pass 0.
                val action = SchedulerAction.SCHEDULER_VIEW_ADD
                SchedulerViewScreens.SchedulerView(
                    owner,
                    schedulerSlotId = null,
                    null,
                    schedulerAction = action,
                    composer,
                    3072
                )
            }

            27 -> {
                val action = resolveSchedulerView(backStackEntry, composer)
                // The scheduler editor gets the action resolved from the entry plus a null third
                // argument.
                SchedulerEditorScreens.SchedulerEditor(owner, action, null, composer, 0)
            }

            28 -> {
                val action = resolveSchedulerView(backStackEntry, composer)
                // The landing host gets the resolved action; its two other optional inputs are
                // null.
                LandingScreens.LandingNavHost(owner, action, null, null, composer, 0)
            }

            else -> {
                // This fallback passes null for the second parameter and ignores the back stack
                // entry.
                ScreenComposables3.ShowApplianceScreen(navController = owner, null, composer, 0)
            }
        }
    }
}
