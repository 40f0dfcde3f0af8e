/*
 * Stores every argument of RobotScreens.showRoomsMap so the map composable can be called again
 * later with the same inputs. invoke takes a Composer and an Integer whose value is not used, and
 * repeats the call with the stored robot, active item, flags and callbacks. Every classId value
 * leads to the same call.
 */
package app.lorlator;

import cleaning.ApplianceWrapper;

import app.ui11.RobotScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.map.ActiveItem;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Uses the Function2 shape that Compose expects for restart callbacks: the Composer comes first
 * and an Integer second.
 */
public final class ActionLambda implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int classId;
    public final ApplianceWrapper robot;
    public final ActiveItem activeItem;
    public final boolean isEnabled;
    public final boolean isEditing;
    public final boolean isBusy;
    public final Function4 onSelectionChanged;
    public final Function4 onOrderChanged;
    public final Function3 onItemClick;
    public final Function0 onDismiss;
    /**
     * Per-parameter change flags recorded by the caller, adjusted in invoke before being passed
     * on.
     */
    public final int changed;

    public ActionLambda(ApplianceWrapper robot, ActiveItem activeItem, boolean isEnabled, boolean isEditing,
            boolean isBusy, Function4 onSelectionChanged, Function4 onOrderChanged, Function3 onItemClick,
            Function0 onDismiss, int changed, int classId) {
        this.classId = classId;
        this.robot = robot;
        this.activeItem = activeItem;
        this.isEnabled = isEnabled;
        this.isEditing = isEditing;
        this.isBusy = isBusy;
        this.onSelectionChanged = onSelectionChanged;
        this.onOrderChanged = onOrderChanged;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Cases 0 and 1 and the default branch are identical, so any classId value, including one
        // out of range, renders the map.
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    // OR-ing in the low bit marks the call as a forced recomposition, and
                    // updateChangedFlags normalises the other flags, so showRoomsMap runs its body
                    // instead of treating its inputs as unchanged.
                    int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RobotScreens.showRoomsMap(robot, activeItem, isEnabled, isEditing, isBusy, onSelectionChanged,
                            onOrderChanged, onItemClick, onDismiss, composer, updated);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RobotScreens.showRoomsMap(robot, activeItem, isEnabled, isEditing, isBusy, onSelectionChanged,
                            onOrderChanged, onItemClick, onDismiss, composer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RobotScreens.showRoomsMap(robot, activeItem, isEnabled, isEditing, isBusy, onSelectionChanged,
                            onOrderChanged, onItemClick, onDismiss, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
