/*
 * Repeats a call to one of two composables using stored arguments. classId 0 calls
 * RobotScreens.showCleanEverywhere again, and any other value calls
 * RobotScreenComposables.CleaningScopeSelector; both get the same tag, enabled flag, selected
 * value and onSelect callback. The Composer comes from the first argument, and the change mask is
 * refreshed before either call.
 */
package app.lorlator;

import app.connectivity2.LogTag;

import app.ui11.RobotScreenComposables;
import app.ui11.RobotScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DialogLambda implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int classId;
    public final LogTag tag;
    public final boolean enabled;
    public final int selected;
    public final Function1 onSelect;
    public final int changed;

    public DialogLambda(LogTag tag, boolean enabled, int selected, Function1 onSelect, int changed, int classId) {
        this.classId = classId;
        this.tag = tag;
        this.enabled = enabled;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // Setting the low bit makes the restarted composable run instead of skip, and
                    // updateChangedFlags normalises the remaining flags.
                    int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RobotScreens.showCleanEverywhere(tag, enabled, selected, onSelect, composer, updated);
                    return Unit.INSTANCE;
                }
            // Every classId except 0 lands here, not only 1.
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RobotScreenComposables.CleaningScopeSelector(tag, enabled, selected, onSelect, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
