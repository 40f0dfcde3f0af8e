/*
 * Function0 callback that sets dialog state held in two MutableState objects, with variant picking
 * the effect. Variant 0 reads target as a Boolean and clears visible only when it is false;
 * variants 1 and 2 store a dialog or delete kind in target and then raise visible; any other
 * variant stores DeleteType.DELETE_TASK the same way.
 */
package app.callbacks;

import app.map2.DialogType;

import kotlin.Unit;

import app.appliance.ui3.DeleteType;

import app.screens2.RoutineScreensKt2;
import app.screens2.TaskScreens;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ResetDialogAction implements Function0 {

    public final int variant;
    /**
     * Its value type depends on variant: Boolean for 0, DialogType for 1, DeleteType otherwise.
     */
    public final MutableState target;
    public final MutableState visible;

    public ResetDialogAction(MutableState target, MutableState visible, int variant) {
        this.variant = variant;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // Unboxes target, so a null value throws NullPointerException; when target is true
                // nothing changes.
                if (!((Boolean) target.getValue()).booleanValue()) {
                    visible.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                DialogType resetType = DialogType.DELETE_DIALOG;
                // The kind is stored before visible is raised, the same order the two branches
                // below use.
                target.setValue(resetType);
                Boolean v = Boolean.TRUE;
                visible.setValue(v);
                return Unit.INSTANCE;
            }

            case 2: {
                DeleteType resetType = DeleteType.DELETE_ROUTINE;
                target.setValue(resetType);
                RoutineScreensKt2.setBooleanState(visible, true);
                return Unit.INSTANCE;
            }
        }
        // Reached by any variant other than 0, 1 and 2, negatives included.
        DeleteType resetType = DeleteType.DELETE_TASK;
        target.setValue(resetType);
        TaskScreens.updateState(visible, true);
        return Unit.INSTANCE;
    }
}
