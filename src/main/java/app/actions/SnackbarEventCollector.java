/*
 * Turns effects emitted by a flow into warning snackbars on the shared SnackbarController, with
 * kind choosing which effect type is expected and which subtype produces a message. Kind 0 reacts
 * to ErrorEffect with a generic localized message. Kinds 1 and 2 react to KeyedError with the
 * error's own message key and a snackbar action. Kind 3 reacts to a deleted routine event, and any
 * other kind to a deleted routine action. All other values are ignored, and emit returns Unit
 * without suspending.
 */
package app.actions;

import app.animation.LogLevel2;
import app.animation.SnackbarAction;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.flow9.ErrorEffect;
import app.map.cleaning.KeyedError;
import app.routine2.RoutineEventMessage;
import app.routine2.RoutineEventResult;
import app.snackbar.SnackbarController;
import app.tasks.effects.AccountAlertState;
import app.tasks.effects.RoutineActionsSideEffects;
import app.wellbeing.reducer.CareStoreEffect;

public final class SnackbarEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final SnackbarController snackbar;

    public SnackbarEventCollector(SnackbarController snackbarController, int i) {
        this.kind = i;
        this.snackbar = snackbarController;
    }

    /**
     * The LabelResolver is not stored, so this overload keeps the same fields as the other
     * constructor.
     */
    public SnackbarEventCollector(SnackbarController snackbarController, LabelResolver labelResolver, int i) {
        this.kind = i;
        this.snackbar = snackbarController;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0: {
                // The cast makes a value of another type fail with ClassCastException before the
                // instanceof check is reached.
                Object effect = (CareStoreEffect) obj;
                if (effect instanceof ErrorEffect) {
                    LogLevel2 level = LogLevel2.WARNING;
                    String message = ResourceStrings.getString2(Keys.keyOf("Error_SomethingWentWrong_Title"));
                    // The final 60 is the default mask for the omitted arguments; branches 1 and 2
                    // pass 52, which is 60 without the bit worth 8, matching the action argument
                    // they supply.
                    SnackbarController.showSnackbarWithDefaults(snackbar, level, message, null, null, null, 60);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Object effect = (CareStoreEffect) obj;
                if (effect instanceof KeyedError) {
                    LogLevel2 level = LogLevel2.WARNING;
                    // The message text comes from the error's own key rather than from a fixed
                    // key.
                    String message = ResourceStrings.getString2(((KeyedError) effect).messageKey);
                    SnackbarAction action = SnackbarAction.INSTANCE;
                    SnackbarController.showSnackbarWithDefaults(snackbar, level, message, null, action, null, 52);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Behaves the same as kind 1, written with repeated casts instead of a local
                // variable.
                if (((CareStoreEffect) obj) instanceof KeyedError) {
                    LogLevel2 level2 = LogLevel2.WARNING;
                    String key = ResourceStrings.getString2(((KeyedError) ((CareStoreEffect) obj)).messageKey);
                    SnackbarAction action = SnackbarAction.INSTANCE;
                    SnackbarController.showSnackbarWithDefaults(snackbar, level2, key, null, action, null, 52);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                RoutineEventMessage event = (RoutineEventMessage) obj;
                RoutineEventResult result2 = event.type;
                // Only the deleted type shows a snackbar; every other event type falls to the
                // default and returns without output.
                switch (result2) {
                    case ROUTINE_EVENT_DELETED:
                        LogLevel2 level3 = LogLevel2.WARNING;
                        String message3 = ResourceStrings.getString2(event.messageKey);
                        SnackbarController.showSnackbarWithDefaults(snackbar, level3, message3, null, null, null, 60);
                        break;
                    default:
                        break;
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Any kind above 3 expects RoutineActionsSideEffects, and only
                // ROUTINE_ACTION_DELETED shows its keyed message.
                RoutineActionsSideEffects event2 = (RoutineActionsSideEffects) obj;
                AccountAlertState result = event2.type;
                switch (result) {
                    case ROUTINE_ACTION_DELETED:
                        LogLevel2 level4 = LogLevel2.WARNING;
                        String message4 = ResourceStrings.getString2(event2.messageKey);
                        SnackbarController.showSnackbarWithDefaults(snackbar, level4, message4, null, null, null, 60);
                        break;
                    default:
                        break;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
