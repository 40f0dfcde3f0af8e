/*
 * Maps an action to work. A matching action yields a SuspendDispatcher around a new emitter that
 * receives this handler and the action, while any other action yields Unit. The kind value, fixed
 * at construction, picks which set of actions is recognized. The state must be an AppState in both
 * branches, because the cast runs before the action is checked.
 */
package app.sync.flow;

import app.dalvolia.AirDimensionAdapter;
import app.zallemex.SuspendDispatcher;
import app.care.debugmenu.AppState;
import app.tabs.OnDehumSettingsChanged;
import app.tabs.DehumTaskUpdate;
import app.wellbeing.reducer.ApplianceStateChange;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow.CommandChannel;
import kotlin.Unit;

public final class SyncStepHandler implements ApplianceStateChange {
    public final int kind;
    public final AirDimensionAdapter adapter;

    public SyncStepHandler(AirDimensionAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object handleStep(State state, Action2 action, CommandChannel commandChannel, SuspendLambda continuation) {
        Object obj;
        Unit unit = Unit.INSTANCE;
        // kind selects which of the two merged handlers runs
        switch (this.kind) {
            // Kind 0 recognizes AddRoutineAction and OnDehumidifierActionChanged, and only the
            // second of these emitters is also given the state.
            case 0:
                AppState appState = (AppState) state;
                if (action instanceof AddRoutineAction) {
                    obj = new SuspendDispatcher(new AddRoutineEmitter(this, action, null));
                } else if (action instanceof OnDehumidifierActionChanged) {
                    obj = new SuspendDispatcher(new UpdateRoutineEmitter(action, this, appState, null));
                } else {
                    obj = unit;
                }
                return obj;
            // Every kind other than 0, such as 1 or -1, arrives here and recognizes only
            // OnDehumSettingsChanged.
            default:
                AppState appState2 = (AppState) state;
                if (action instanceof OnDehumSettingsChanged) {
                    obj = new SuspendDispatcher(new DehumTaskUpdate(action, this, appState2, null));
                } else {
                    obj = unit;
                }
                return obj;
        }
    }
}
