package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.navigation9.PlainDestinations;

/**
 * Screens and states that the merged route lambdas call under the holder name ScreenStates, in the
 * compiled form in which they call them (the changed int first, then the screen's arguments and the
 * Composer). One class for all its importers: add the members that another caller names here.
 */
public final class ScreenStates {
    private ScreenStates() {
    }

    /**
     * The mop edge settings of the robot [applianceId] (route MopEdgeSettingsMenuViewRoute/{id},
     * app.coroutine.timed.ScreenContent kind 6, app.cleaning.ui.CleaningRouteDispatcher). No file
     * gives its content: like the carpet settings (LocationScreens.showCarpetScreen) it shows its
     * title key and a back button.
     */
    public static void MopEdgesScreen(int changed, ActionViewModel viewModel, NavController navController,
                                      String applianceId, Composer composer) {
        PlainDestinations.showPlainDestination("MopEdgesScreen", navController, composer, changed);
    }

    /**
     * The routine's add-event screen (route routineSelectEventRoute, app.navigation9.DestinationComposer kind 14),
     * in its compiled form (NavController, Composer, changed): RoutineAddEventScreenKt.RoutineAddEventScreen with
     * its default view model.
     */
    public static void AddEventScreen(NavController navController, Composer composer, int changed) {
        RoutineAddEventScreenKt.RoutineAddEventScreen(navController, null, composer, changed, 2);
    }

    /**
     * The event picker that app.callback2.ComposableDispatcher kind 1 restarts, in its compiled form
     * (items, selection callback, Composer, changed): EventListPickerKt.EventListPicker.
     */
    public static void EventListPicker(java.util.ArrayList items, kotlin.jvm.functions.Function1 onSelect, Composer composer,
                                       int changed) {
        EventListPickerKt.EventListPicker(items, onSelect, composer, changed);
    }

    /** An error state in the compiled form (app.hood.ui.DispatchLambda kind 1). No file gives its content: it shows its title key. */
    public static void ErrorState(androidx.compose.ui.Modifier modifier, app.connectivity2.LogTag labels, boolean firstFlag, boolean secondFlag,
            kotlin.jvm.functions.Function0 onRetry, Composer composer, int changed) {
        PlainDestinations.showPlainDestination("ErrorState", null, composer, changed);
    }

    /** An empty state in the compiled form (app.hood.ui.DispatchLambda kind 2). No file gives its content: it shows its title key. */
    public static void EmptyState(app.connectivity2.LogTag labels, String title, boolean firstFlag, boolean secondFlag,
            kotlin.jvm.functions.Function0 onAction, Composer composer, int changed) {
        PlainDestinations.showPlainDestination("EmptyState", null, composer, changed);
    }

    /**
     * A state page of one message in the compiled form (display.config.DispatchLambda kind 2; bit 0
     * of {@code defaults}: the modifier takes its default): MessageStatesKt.MessageStateContent.
     */
    public static void MessageState(androidx.compose.ui.Modifier modifier, app.connectivity2.LabelResolver labelResolver,
            boolean enabled, String message, boolean isProcessing, kotlin.jvm.functions.Function0 onAction,
            Composer composer, int changed, int defaults) {
        MessageStatesKt.MessageStateContent(modifier, labelResolver, enabled, message, isProcessing, onAction, composer,
                changed, defaults);
    }
}
