/*
 * Runs one of two composable bodies with the LogTag and ActionViewModel captured at construction.
 * classId 0 calls ActionScreens.ActionContent, and any other value calls
 * RoutineDialogs.showActionInfoDialog.
 */
package app.contact.preferences;

import kotlin.jvm.functions.Function2;

import app.actions2.ActionViewModel;
import app.connectivity2.LogTag;
import app.screens2.ActionScreens;
import app.screens2.RoutineDialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;


public final class PreferenceSectionLambda implements Function2 {
    // Selects which of the merged composable bodies invoke runs.
    public final int classId;
    public final LogTag scope;
    public final ActionViewModel action;
    public final int changedBits;

    /**
     * Here i is the flags value and i2 is classId, the reverse of the field order.
     */
    public PreferenceSectionLambda(LogTag logTag, ActionViewModel actionViewModel, int i, int i2) {
        this.classId = i2;
        this.scope = logTag;
        this.action = actionViewModel;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed; the stored changedBits drive both calls.
        switch (i) {
            case 0:
                // OR with 1 sets the low bit, so for example 4 becomes 5, before
                // updateChangedFlags adjusts the flags for this call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ActionScreens.ActionContent(this.scope, this.action, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                RoutineDialogs.showActionInfoDialog(this.scope, this.action, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
