/*
 * Forwards each compiled-form call to the matching composable's JVM method, adding the composer
 * and zeroed masks after the caller's arguments. The callers are the Composer-taking functions in
 * TaskScreenWidgetsCompiled and other compiled screen code. Each method makes one stateless call,
 * so the only order that matters is the composer's own order of composition.
 */
package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.button.ButtonStyle;
import cards.CardConfig;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import localization.Localizer;
import navigation.NavRoute;
import navigation.NavRouter;
import panel.PanelPosition;
import panelstate.PanelsState;
import schedule.Schedule;
import schedule.ScheduleOptions;
import taskmodel.TaskEntries;
import tasks.TasksUiState;
import viewmodel.DeviceViewModel;

/**
 * Hands the compiled-form calls of the tasks screen's widgets (app.handlers.TasksScreenLambda) to
 * the composables. Kotlin compiled with the Compose plugin can't pass a Composer itself, so this
 * bridge is Java. Every value is passed explicitly (no defaults) and as changed (0).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TaskScreenCompose {
    // The class only holds static bridges and is never instantiated.
    private TaskScreenCompose() {
    }

    // A changed mask of 0 marks every argument as uncertain, so the composable compares each one
    // with its last value itself instead of trusting the caller.
    public static void taskActionsBar(boolean confirmStep, boolean editing, Function0 onConfirm, Function0 onDismiss, Composer composer) {
        TaskScreenWidgetsKt.TaskActionsBar(confirmStep, editing, onConfirm, onDismiss, composer, 0);
    }

    public static void taskConfirmPanel(NavRouter router, Function0 onConfirm, Composer composer) {
        TaskScreenWidgetsKt.TaskConfirmPanel(router, onConfirm, composer, 0);
    }

    public static void taskListContent(TasksUiState state, TaskEntries entries, DeviceViewModel viewModel, NavRouter router,
            NavRoute route, Composer composer) {
        TaskScreenWidgetsKt.TaskListContent(state, entries, viewModel, router, route, composer, 0);
    }

    // WarningBanner's Color is an inline class whose JVM form is its packed long, so color arrives
    // already packed. The trailing 0, 0 are the changed mask and a default mask with no bit set,
    // so the given modifier is used.
    public static void warningBanner(Modifier modifier, boolean visible, boolean dismissible, boolean compact, int iconId,
            String text, long color, Composer composer) {
        TaskScreenWidgetsKt.WarningBanner(modifier, visible, dismissible, compact, iconId, text, color, composer, 0, 0);
    }

    public static void positionedPanel(Localizer localizer, PanelPosition position, PanelsState panels, boolean enabled,
            Function0 onPrimary, Function0 onSecondary, Function0 onClose, Composer composer) {
        TaskScreenWidgetsKt.PositionedPanel(localizer, position, panels, enabled, onPrimary, onSecondary, onClose, composer, 0);
    }

    // Composables with default parameters take a second int, the default mask; 0 means each
    // argument given here is used as it is.
    public static void settingsCard(Modifier modifier, CardConfig config, boolean highlighted, Function2 content, Composer composer) {
        cards.SettingsCardsKt.SettingsCard(modifier, config, highlighted, content, composer, 0, 0);
    }

    public static void actionButton(Modifier modifier, String text, Integer icon, ButtonStyle style, boolean showProgress,
            boolean enabled, Function0 onClick, Composer composer) {
        ActionButtonKt.ActionButton(modifier, text, icon, style, showProgress, enabled, onClick, composer, 0, 0);
    }

    // Only one int follows the composer here, so nothing is passed as a default mask.
    public static void overlayControls(Modifier modifier, Localizer localizer, String label, Function0 onAction, boolean enabled,
            Function0 onDismiss, Function0 onClose, Composer composer) {
        controls.OverlayControlsKt.OverlayControls(modifier, localizer, label, onAction, enabled, onDismiss, onClose, composer, 0);
    }

    // formatter, selected, onSelected and options are raw types; the class-level annotation
    // suppresses the unchecked and rawtypes warnings they raise.
    public static void timeWheelPicker(Modifier modifier, Function1 formatter, Object selected, Function2 onSelected, long accentColor,
            List options, String label, boolean looping, String contentDescription, boolean compact, Composer composer) {
        picker.TimeWheelPickerKt.TimeWheelPicker(modifier, formatter, selected, onSelected, accentColor, options, label, looping,
                contentDescription, compact, composer, 0, 0);
    }

    public static void scheduleSheetContent(Schedule schedule, boolean enabled, ScheduleOptions options, DeviceViewModel viewModel,
            Function1 onChange, Function1 onSelect, Localizer localizer, Composer composer) {
        sheets.ScheduleSheetContentKt.ScheduleSheetContent(schedule, enabled, options, viewModel, onChange, onSelect, localizer, composer, 0);
    }
}
