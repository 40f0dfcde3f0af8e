/*
 * Replays one of three row composables with the same stored modifier, enabled flag, label and
 * Function1 callback. caseIndex selects toggleRow for 0, switchRow for 1 and checkRow for any
 * other value. invoke passes the caller's Composer plus the stored flags, with the low bit set,
 * through updateChangedFlags.
 */
package app.feed.ui;

import app.ui10.CheckRowComposables;
import app.ui10.SwitchRowComposables;
import app.ui10.ToggleRowComposables;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ComposableWrapper implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final Function1 onClick;
    /**
     * Saved change flags of the original call; invoke never passes them on unmodified but ORs in 1
     * first.
     */
    public final int flags;

    public ComposableWrapper(Modifier modifier, boolean enabled, String label, Function1 onClick, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The Integer argument is cast and discarded; only the Composer and the stored fields
        // reach the row composable. Any caseIndex other than 0 or 1, including negatives, renders
        // a check row.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ToggleRowComposables.toggleRow(this.modifier, this.enabled, this.label, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SwitchRowComposables.switchRow(this.modifier, this.enabled, this.label, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CheckRowComposables.checkRow(this.modifier, this.enabled, this.label, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
