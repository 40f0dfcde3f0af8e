package app.navigation9;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.feedback6.SurveyViewModel;
import app.location.AddLocationViewModel;
import editlocation.EditLocationViewModel;
import kotlin.jvm.functions.Function2;
import settings.SettingsViewModel;
import viewmodel.TaskViewModel;

/**
 * The screens of [DestinationComposer] in the compiled form it calls them (explicit composer and
 * changed flags, in the argument order of each call), handed on to the composables that show them.
 * Kotlin compiled with the Compose plugin cannot call a composable in that form, nor a file facade
 * by its class name; Java can. DestinationComposer imports this class under the names its calls
 * use. A null view model or resolver sets its bit in the defaults mask, so the screen takes its
 * default (Koin), as the compiled call does.
 */
public final class DestinationScreenBridges {

    private DestinationScreenBridges() {
    }

    /** The program assistant screen of the survey (app.ui10.AppScreens). */
    public static void ProgramAssistantScreen(NavController navController, SurveyViewModel viewModel, Composer composer,
                                              int changed) {
        app.ui10.AppScreens.INSTANCE.ProgramAssistantScreen(navController, viewModel, composer, changed);
    }

    /** The add-location screen of the settings (app/ui10/AddLocationScreen.kt). */
    public static void AddLocationScreen(int changed, SettingsViewModel viewModel, NavController navController,
                                         Composer composer) {
        app.ui10.AddLocationScreenKt.AddLocationScreen(navController, viewModel, composer, changed,
                viewModel == null ? 2 : 0);
    }

    /** The add-location screen with the address [label] (app/ui10/RoutineScreenComposables.kt). */
    public static void AddLocationScreen(int changed, AddLocationViewModel viewModel, NavController navController,
                                         String label, Composer composer) {
        app.ui10.RoutineScreenComposables.AddLocationScreen(navController, label, viewModel, composer, changed,
                viewModel == null ? 4 : 0);
    }

    /** The edit-location screen (app/ui10/TimerScreens.kt); [viewModel] is its EditLocationViewModel. */
    public static void EditLocationScreen(int changed, Object viewModel, NavController navController,
                                          Composer composer) {
        app.ui10.TimerScreensKt.EditLocationScreen(navController, (EditLocationViewModel) viewModel, composer, changed,
                viewModel == null ? 2 : 0);
    }

    /** The locations list's top bar (app/ui10/ApplianceUiKt.kt). */
    public static void LocationsTopBar(int changed, ActionViewModel viewModel, NavController navController,
                                       Composer composer) {
        app.ui10.ApplianceUiKt.LocationsTopBar(navController, viewModel, composer, changed, viewModel == null ? 2 : 0);
    }

    /** The new reminder screen (app/screens2/DeviceSetupScreens.kt). */
    public static void ReminderNewScreen(int changed, ActionViewModel viewModel, NavController navController,
                                         Composer composer) {
        app.screens2.DeviceSetupScreens.ReminderNewScreen(navController, viewModel, composer, changed,
                viewModel == null ? 2 : 0);
    }

    /** The reminder edit screen; [onDelete] as the route gives it (app/screens2/ReminderScreens.kt). */
    public static void ReminderEditScreen(int changed, ActionViewModel viewModel, NavController navController,
                                          Composer composer, boolean onDelete) {
        app.screens2.ReminderScreensKt.ReminderEditScreen(navController, onDelete, viewModel, composer, changed,
                viewModel == null ? 4 : 0);
    }

    /** The routine's add-event screen (app.screens2.ScreenStates.AddEventScreen: the kinds of event). */
    public static void AddEventScreen(NavController navController, Composer composer, int changed) {
        app.screens2.ScreenStates.AddEventScreen(navController, composer, changed);
    }

    /** The add-action screen of a routine (app.screens2.RoutineDialogs). */
    public static void showAddActionScreen(NavController navController, Composer composer, int changed) {
        app.screens2.RoutineDialogs.INSTANCE.showAddActionScreen(navController, composer, changed);
    }

    /** The tasks screen of the appliance screens (app/screens2/ApplianceScreens4.kt). */
    public static void TasksScreen(NavController navController, Composer composer, int changed) {
        app.screens2.ApplianceScreens4.TasksScreen(navController, composer, changed);
    }

    /** The tasks screen of a back stack entry (app/screens2/TasksScreenKt.kt). */
    public static void TasksScreen(NavHostController navController, NavBackStackEntry entry, ActionViewModel viewModel,
                                   Composer composer, int changed) {
        app.screens2.TasksScreenKt.TasksScreen(navController, entry, viewModel, composer, changed,
                viewModel == null ? 4 : 0);
    }

    /** The routine screen (app/screens2/RoutineScreens.kt). */
    public static void RoutineScreen(int changed, ActionViewModel viewModel, NavController navController,
                                     Composer composer) {
        app.screens2.RoutineScreensKt.RoutineScreen(navController, viewModel, composer, changed,
                viewModel == null ? 2 : 0);
    }

    /** The task edit screen (app.ui10.TaskComposables). */
    public static void TaskEditScreen(NavController navController, Composer composer, int changed) {
        app.ui10.TaskComposables.TaskEditScreen(navController, composer, changed);
    }

    /** The add-task screen (app/ui10/ScreensKt.kt); a null resolver takes its default. */
    public static void AddTaskScreen(NavController navController, LabelResolver labelResolver, Composer composer,
                                     int changed) {
        app.ui10.ScreensKt.AddTaskScreen(navController, labelResolver, composer, changed,
                labelResolver == null ? 2 : 0);
    }

    /** The tasks promotion of the feed (app.screens2.FeedTasksPromo). */
    public static void FeedPromoScreen(NavController navController, Composer composer, int changed) {
        app.screens2.FeedTasksPromo.FeedPromoScreen(navController, composer, changed);
    }

    /** The task screen of [taskId] ("" for a new task) (app.screens2.TaskScreens). */
    public static void ManageTaskRoute(int changed, TaskViewModel viewModel, NavController navController, String taskId,
                                       Composer composer) {
        app.screens2.TaskScreens.ManageTaskRoute(navController, taskId, viewModel, composer, changed,
                viewModel == null ? 4 : 0);
    }

    /** The food library (app.ui11.FoodLibraryScreenKt). */
    public static void foodLibraryScreen(NavHostController navController, boolean isEnabled, Function2 onItemSelected,
                                         Composer composer, int changed) {
        app.ui11.FoodLibraryScreenKt.foodLibraryScreen(navController, isEnabled, onItemSelected, composer, changed);
    }

    /** The survey of a feed item (app.care.cycle's BelnoRiaSurveyRoute), with the resolved view model. */
    public static void SurveyRoute(NavController navController, SurveyViewModel viewModel, Composer composer,
                                   int changed) {
        app.care.cycle.NavRouteDestinationsKt.BelnoRiaSurveyRoute(navController, viewModel, composer, changed, 0);
    }
}
