/*
 * Callback that dispatches a shortcut edit screen action chosen by its kind number. Each call runs
 * one branch against the shared ShortcutEditViewModel and returns Unit.
 */
package shortcut2;

import analytics.ActionType;
import app.appliance.model.Appliance;
import shortcut2.tracking.RoutineScreensKt;
import checkout.StatefulViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import state.StateReducer;

// Click handlers of the shortcut edit screen, selected by kind.
public final class ShortcutListAction implements Function0 {
    public final int kind;
    public final ShortcutEditViewModel viewModel;

    public ShortcutListAction(ShortcutEditViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 apply the same reducer. Kind 2 launches LoadShortcutsTask with false. Kind
        // 3 dismisses the screen. Kind 4 or any other value falls into default.
        switch (kind) {
            case 0:
                viewModel.updateState(new StateReducer(27));
                return Unit.INSTANCE;
            case 1:
                viewModel.updateState(new StateReducer(27));
                return Unit.INSTANCE;
            case 2:
                StatefulViewModel.launch(viewModel, new LoadShortcutsTask(viewModel, false, null));
                return Unit.INSTANCE;
            case 3:
                viewModel.dismiss();
                return Unit.INSTANCE;
            default: {
                // The page event is tracked only when an appliance is selected, but the screen is
                // dismissed either way.
                Appliance shortcut = viewModel.currentShortcut();
                if (shortcut != null) {
                    RoutineScreensKt.trackPageEvent(shortcut, ActionType.SHORTCUTLIST, "");
                }
                viewModel.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
