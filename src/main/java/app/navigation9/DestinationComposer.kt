/*
 * Composes one navigation destination per instance. screenIndex picks a branch, which casts the
 * second and third arguments to a NavBackStackEntry and a Composer, reads any route arguments from
 * the entry, and calls that destination's screen composable with the stored NavHostController. The
 * first argument is never read, and every branch returns Unit. Branches 0 to 2 first resolve a
 * SurveyViewModel through the current dependency scope, and branch 28 remembers a navigation
 * callback in the composer. Missing string arguments become empty strings and missing boolean
 * arguments become false.
 */
package app.navigation9
import app.actions2.ActionViewModel

import adapters.ComposeBridge
import android.net.Uri
import app.coroutine.timed.RouteNavigationLambda
import app.feedback6.SurveyViewModel
import app.navigation12.NavigationScreens
import app.navigation9.DestinationScreenBridges as ApplianceScreens4
import app.navigation9.DestinationScreenBridges as DeviceSetupScreens
import app.screens2.DurationFactory
import app.navigation9.DestinationScreenBridges as FeedTasksPromo
import app.screens2.LocationScreens
import app.screens2.NavigationStorage
import app.navigation9.DestinationScreenBridges.ReminderEditScreen
import app.navigation9.DestinationScreenBridges as RoutineDialogs
import app.navigation9.DestinationScreenBridges.RoutineScreen
import app.screens2.RoutineScreensKt2
import app.screens2.RoutinesScreens
import app.screens2.ScheduleScreens
import app.navigation9.DestinationScreenBridges as ScreenStates
import app.navigation9.DestinationScreenBridges as TaskScreens
import app.navigation9.DestinationScreenBridges.TasksScreen
import app.screens2.TimerScreens2
import app.di.definitions.ViewModelResolver
import app.navigation9.DestinationScreenBridges.AddLocationScreen
import app.navigation9.DestinationScreenBridges.AddTaskScreen
import app.navigation9.DestinationScreenBridges as AppScreens
import app.ui10.ApplianceSettingsScreens
import app.navigation9.DestinationScreenBridges as EditLocationScreens
import app.navigation9.DestinationScreenBridges.LocationsTopBar
import app.navigation9.DestinationScreenBridges as RoutineScreenComposables
import app.navigation9.DestinationScreenBridges as TaskComposables
import app.navigation9.DestinationScreenBridges as TimerScreens
import app.navigation9.DestinationScreenBridges as FeedComposables
import app.navigation9.DestinationScreenBridges.foodLibraryScreen
import feedback.ui.SideSheetOffsetCalculator
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Renders the destination selected by screenIndex, reading its arguments from the back stack entry.
class DestinationComposer(
    @JvmField val navigator: NavHostController,
    @JvmField val screenIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The arguments arrive as (scope, entry, composer, changed) in that order, and only branch 22
     * reads the fourth. If a branch casts an argument that has the wrong type, that cast throws.
     * Branches that take no route arguments never cast entry at all.
     */
    override fun invoke(scope: Any?, entry: Any?, any: Any?, i: Any?): Any? {
        // Values 0 through 28 each select their own branch. Any other value, including a negative
        // one, falls through to the food library item screen at the end.
        when (screenIndex) {
            0 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                // This outer group wraps destination resolution and the view model lookup. Both
                // groups close before the screen is called, and the start and end calls must stay
                // paired.
                composer.startReplaceGroup(1246108281)
                val navigatorRouter = navigator
                // The result of resolveDestination, not the raw entry, supplies the view model
                // store and creation extras below. The view model is therefore scoped to whatever
                // entry resolveDestination returns.
                val entry2 = NavigationStorage.resolveDestination(it, navigatorRouter, composer)
                composer.startReplaceableGroup(-1614864554)
                val defaultExtras = TimerScreens2.creationExtras(entry2)
                val dependencyScope = ComposeBridge.currentKoinScope(composer, 0)
                // Looks up SurveyViewModel keyed to entry2's viewModelStore. It uses creation
                // extras derived from entry2 and the dependency scope taken from the current
                // composition.
                val viewModel = ViewModelResolver.resolveViewModel(
                    SurveyViewModel::class,
                    entry2.viewModelStore,
                    null,
                    defaultExtras,
                    null,
                    dependencyScope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // The resolved value is cast back to SurveyViewModel and handed to the screen
                // along with the navigator.
                FeedComposables.SurveyRoute(navigatorRouter, viewModel as SurveyViewModel, composer, 0)
                return Unit
            }
            // Uses the same resolution steps as branch 0. Only the screen composed at the end
            // differs, here ProgramAssistantScreen.
            1 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                composer.startReplaceGroup(1246108281)
                val navigatorRouter = navigator
                val entry2 = NavigationStorage.resolveDestination(it, navigatorRouter, composer)
                composer.startReplaceableGroup(-1614864554)
                val defaultExtras = TimerScreens2.creationExtras(entry2)
                val dependencyScope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = ViewModelResolver.resolveViewModel(
                    SurveyViewModel::class,
                    entry2.viewModelStore,
                    null,
                    defaultExtras,
                    null,
                    dependencyScope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                AppScreens.ProgramAssistantScreen(navigatorRouter, viewModel as SurveyViewModel, composer, 0)
                return Unit
            }
            // Also repeats branch 0's view model resolution, but composes
            // ProgramAssistantSurveyScreen.
            2 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                composer.startReplaceGroup(1246108281)
                val navigatorRouter = navigator
                val entry2 = NavigationStorage.resolveDestination(it, navigatorRouter, composer)
                composer.startReplaceableGroup(-1614864554)
                val defaultExtras = TimerScreens2.creationExtras(entry2)
                val dependencyScope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = ViewModelResolver.resolveViewModel(
                    SurveyViewModel::class,
                    entry2.viewModelStore,
                    null,
                    defaultExtras,
                    null,
                    dependencyScope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                SideSheetOffsetCalculator.ProgramAssistantSurveyScreen(navigatorRouter, viewModel as SurveyViewModel, composer, 0)
                return Unit
            }
            3 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                // Each argument is read separately from it.arguments. A null bundle or a missing
                // key yields an empty string, so the scaffold always receives three non-null
                // strings.
                val args2 = it.arguments
                val discount_code = args2?.getString("discount_code") ?: ""
                val args3 = it.arguments
                val expiryDate = args3?.getString("expiry_date") ?: ""
                val args4 = it.arguments
                val name = args4?.getString("applianceId") ?: ""
                val navigatorRouter = navigator
                // The third string comes from the applianceId key and is held in the local name.
                NavigationScreens.BackNavigationScaffold(navigatorRouter, discount_code, expiryDate, name, composer, 0)
                return Unit
            }
            4 -> {
                // Branches like this one take no route arguments. They cast only the composer and
                // pass the navigator straight through.
                val composer = any as Composer
                val navigatorRouter = navigator
                LocationScreens.showLocationSetupScreen(0, null, navigatorRouter, composer)
                return Unit
            }
            5 -> {
                val composer = any as Composer
                AddLocationScreen(0, null, navigator, composer)
                return Unit
            }
            6 -> {
                val composer = any as Composer
                TimerScreens.EditLocationScreen(0, null, navigator, composer)
                return Unit
            }
            7 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                val args3 = it.arguments
                val str = args3?.getString("addressName")
                // addressName is percent-decoded, so a value such as Main%20St reaches the screen
                // as Main St. A missing key or a null bundle gives an empty string.
                val value = if (str != null) Uri.decode(str) ?: "" else ""
                RoutineScreenComposables.AddLocationScreen(0, null, navigator, value, composer)
                return Unit
            }
            8 -> {
                val composer = any as Composer
                LocationsTopBar(0, null, navigator, composer)
                return Unit
            }
            9 -> {
                val composer = any as Composer
                val navigatorRouter = navigator
                EditLocationScreens.EditLocationScreen(0, null, navigatorRouter, composer)
                return Unit
            }
            10 -> {
                val composer = any as Composer
                val navigatorRouter = navigator
                DeviceSetupScreens.ReminderNewScreen(0, null, navigatorRouter, composer)
                return Unit
            }
            11 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                val args4 = it.arguments
                // Bundle.getBoolean returns false for an absent key, and a null bundle also gives
                // false. The edit screen therefore gets false whenever isNewRoutineAction was not
                // supplied.
                val z = if (args4 != null) args4.getBoolean("isNewRoutineAction") else false
                val navigatorRouter = navigator
                ReminderEditScreen(0, null, navigatorRouter, composer, z)
                return Unit
            }
            12 -> {
                val composer = any as Composer
                // Composes the same scaffold as branch 13, but with the flag fixed to false and 48
                // instead of 0 as the first argument, whatever the route carries.
                RoutinesScreens.RoutinesScaffold(48, null, navigator, composer, false)
                return Unit
            }
            13 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                val args5 = it.arguments
                val z = if (args5 != null) args5.getBoolean("isNewExperiencePage") else false
                val navigatorRouter = navigator
                // isNewExperiencePage comes from the route and defaults to false, as in branch 11.
                RoutinesScreens.RoutinesScaffold(0, null, navigatorRouter, composer, z)
                return Unit
            }
            14 -> {
                val composer = any as Composer
                val navigatorRouter = navigator
                ScreenStates.AddEventScreen(navigatorRouter, composer, 0)
                return Unit
            }
            15 -> {
                val composer = any as Composer
                RoutineDialogs.showAddActionScreen(navigator, composer, 0)
                return Unit
            }
            16 -> {
                val composer = any as Composer
                val navigatorRouter = navigator
                ApplianceScreens4.TasksScreen(navigatorRouter, composer, 0)
                return Unit
            }
            17 -> {
                val composer = any as Composer
                RoutineScreensKt2.ManageRoutineScreen(0, null, navigator, composer)
                return Unit
            }
            18 -> {
                val composer = any as Composer
                ScheduleScreens.AddEventScreen(0, null, navigator, composer)
                return Unit
            }
            19 -> {
                val composer = any as Composer
                RoutineScreen(0, null, navigator, composer)
                return Unit
            }
            20 -> {
                val composer = any as Composer
                TaskComposables.TaskEditScreen(navigator, composer, 0)
                return Unit
            }
            21 -> {
                val composer = any as Composer
                AddTaskScreen(navigator, null, composer, 0)
                return Unit
            }
            22 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                // The fourth argument is cast to Number, and only its bits under 0x70 are
                // forwarded. For example, i = 0x7E gives 0x70 and i = 0x16 gives 0x10. A
                // non-Number value makes the cast throw.
                val composerJob = (i as Number).toInt()
                // This branch passes the back stack entry itself, not just values read from it.
                TasksScreen(navigator, it, null, composer, composerJob and 0x70)
                return Unit
            }
            23 -> {
                val composer = any as Composer
                DurationFactory.DurationScreen(navigator, composer, 0)
                return Unit
            }
            24 -> {
                val composer = any as Composer
                FeedTasksPromo.FeedPromoScreen(navigator, composer, 0)
                return Unit
            }
            25 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                val args6 = it.arguments
                // taskId defaults to an empty string when absent, which is the same value branch
                // 26 passes as a constant.
                val taskId = args6?.getString("taskId") ?: ""
                TaskScreens.ManageTaskRoute(0, null, navigator, taskId, composer)
                return Unit
            }
            26 -> {
                val composer = any as Composer
                // Differs from branch 25 only by the fixed empty task id and 48 as the first
                // argument.
                TaskScreens.ManageTaskRoute(48, null, navigator, "", composer)
                return Unit
            }
            27 -> {
                val composer = any as Composer
                ApplianceSettingsScreens.ApplianceSettingsScreen(navigator, composer, 0)
                return Unit
            }
            28 -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                val args7 = it.arguments
                // isFromPushNotification defaults to false when either the key or the bundle is
                // absent.
                val z = if (args7 != null) args7.getBoolean("isFromPushNotification") else false
                composer.startReplaceGroup(-1885956398)
                val navigatorRouter = navigator
                // The navigation callback is remembered until the navigator instance changes.
                val navigatorChanged = composer.changedInstance(navigatorRouter)
                var callback = composer.rememberedValue()
                // Composer.Empty marks a slot with nothing stored yet, so the first composition
                // always builds the callback. Later compositions rebuild it only when
                // changedInstance reports a different navigator object.
                if (navigatorChanged || callback == Composer.Empty) {
                    // Storing the new lambda with updateRememberedValue lets the next
                    // recomposition read it back through rememberedValue.
                    callback = RouteNavigationLambda(navigatorRouter, 6)
                    composer.updateRememberedValue(callback)
                }
                @Suppress("UNCHECKED_CAST")
                val onNavigate = callback as Function2<Any?, Any?, Any?>
                // The group closes before foodLibraryScreen is called, so only the remember logic
                // sits inside it.
                composer.endReplaceGroup()
                // While the navigator stays the same object, foodLibraryScreen receives the same
                // callback instance on every recomposition.
                foodLibraryScreen(navigatorRouter, z, onNavigate, composer, 0)
                return Unit
            }
            else -> {
                val it = entry as NavBackStackEntry
                val composer = any as Composer
                val args8 = it.arguments
                // Both item arguments default to empty strings, so the item screen is composed
                // even when the route supplied neither.
                val foodLibraryItem = args8?.getString("foodLibraryItem") ?: ""
                val args9 = it.arguments
                val name2 = args9?.getString("foodLibraryItemName") ?: ""
                val navigatorRouter = navigator
                // The screen receives the navigator first, then the item value, then its name.
                app.ui11.foodLibraryItem(navigatorRouter, foodLibraryItem, name2, composer, 0)
                return Unit
            }
        }
    }
}
