package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import hood.entity.HoodProgram;
import hood.entity.LightSettingsBase;

/**
 * The restart entry that app.actions.ActionRouter kind 4 calls when the firmware updates screen's
 * restart scope recomposes: it composes that screen again with the same arguments.
 */
public final class RoutineScreensKt2 {
    private RoutineScreensKt2() {
    }

    public static void RoutineScreen(int changed, ActionViewModel actionViewModel, NavController navController, Composer composer) {
        NavScreens.FirmwareUpdatesScreen(changed, actionViewModel, navController, composer);
    }

    /**
     * The step of the fan timer's durations for [program]: the last value of its target duration
     * capability (after default, max and min); 0 without a program, capability or step.
     */
    public static int getValueOrZero(HoodProgram program) {
        if (program == null) {
            return 0;
        }
        LightSettingsBase duration = program.findCapability();
        return duration != null && duration.startTimeHour != null ? duration.startTimeHour : 0;
    }

    /**
     * The manage-routine destination that app.navigation9.DestinationComposer calls ([viewModel] comes as
     * null): the routine being edited (ManageRoutineContentKt.ManageRoutineContent, with the app's view model).
     */
    public static void ManageRoutineScreen(int changed, Object viewModel, NavController navController, Composer composer) {
        ManageRoutineContentKt.ManageRoutineContent(navController, null, composer, changed, 2);
    }

    /**
     * The self-clean settings screen in the compiled form app.cleaning.ui.CleaningRouteDispatcher calls (the changed flags first). No file
     * gives its content: it shows its title key and a back button.
     */
    public static void SelfCleanSettingsScreen(int changed, ActionViewModel viewModel, NavController navController, String applianceId, Composer composer) {
        app.navigation9.PlainDestinations.showPlainDestination("SelfCleanSettingsScreen", navController, composer, changed);
    }

    /**
     * The routine editor in the compiled form app.account.ContentLambda kind 2 calls (the routines state,
     * the editor's callbacks, its warnings): [RoutineEditorScreensKt#RoutineEditor].
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void RoutineEditorContent(app.routine.TimerConfig routines, kotlin.jvm.functions.Function1 onNameChange, kotlin.jvm.functions.Function1 onEnabledChange, kotlin.jvm.functions.Function1 onTriggerClick, kotlin.jvm.functions.Function0 onAddTrigger, kotlin.jvm.functions.Function1 onActionClick, kotlin.jvm.functions.Function1 onRemoveAction, kotlin.jvm.functions.Function0 onSave, java.util.List warnings, Composer composer, int changed) {
        RoutineEditorScreensKt.RoutineEditor(routines, onNameChange, onEnabledChange, onTriggerClick, onAddTrigger, onActionClick, onRemoveAction, onSave, warnings, composer, changed);
    }

    /** Writes the value into a remembered flag (the setter of a `by mutableStateOf` flag). */
    public static void setBooleanState(androidx.compose.runtime.MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }
}
