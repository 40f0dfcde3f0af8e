/*
 * Restarts one of two composables that take a visibility flag and a callback: kind 0 draws
 * RobotScreens.FaqButtonRow and any other kind draws RoutinesScreens.EmptyState. Both pass visible
 * and onAction unchanged, together with the stored mask after its lowest bit is set and
 * updateChangedFlags is applied.
 */
package app.cleaning.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.screens2.RobotScreens;
import app.screens2.RoutinesScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ToggleAction implements Function2 {

    /**
     * 0 selects FaqButtonRow; every other value, negatives included, selects EmptyState.
     */
    public final int kind;
    public final boolean visible;
    public final Function0 onAction;
    public final int flags;

    public ToggleAction(boolean visible, Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer c = (Composer) composer;
        Integer ch = (Integer) changed;
        int zero;
        int flagsA1;

        switch (kind) {

            case 0: {
                ch.intValue();
                // Holds flags with bit 0 set, not zero; for example flags 2 gives 3 before
                // updateChangedFlags.
                zero = flags | 1;
                flagsA1 = RecomposeScopeImplKt.updateChangedFlags(zero);
                RobotScreens.FaqButtonRow(visible, onAction, c, flagsA1);
                return Unit.INSTANCE;
            }

            default: {
                ch.getClass();
                zero = flags | 1;
                flagsA1 = RecomposeScopeImplKt.updateChangedFlags(zero);
                RoutinesScreens.EmptyState(visible, onAction, c, flagsA1);
                return Unit.INSTANCE;
            }
        }
    }
}
