/*
 * Each call ignores its own changed argument and rebuilds flags from the captured changed field,
 * then forwards the captured modifier and Function1 unchanged; only the variant chooses the
 * target, and both targets receive identical flags.
 */
package app.ui7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.CanvasKt;
import app.screens2.ScreenRouter;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes Compose's Canvas or the screen router's number row with the captured arguments
 * when a composition is restarted.
 */
public final class ShapeSectionWrapper implements Function2 {

    public final int variant;
    public final int changed;

    public final Modifier           modifier;

    public final Function1 onClick;

    public ShapeSectionWrapper(Modifier modifier, Function1 onClick, int changed, int variant) {
        this.variant   = variant;
        this.modifier  = modifier;
        this.onClick   = onClick;
        this.changed   = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The caller's flags, unboxed on the next line, have no effect except that a non-Integer
        // argument throws ClassCastException there.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                // changed | 1 forces the lowest flag bit on before updateChangedFlags, e.g. a
                // captured 0 becomes 1 and a captured 4 becomes 5.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = this.modifier;
                Function1 onClick = this.onClick;
                // Variant 0 replays Compose's Canvas (onClick is its draw block); every other value
                // replays the screen router's number row.
                CanvasKt.Canvas(modifier, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = this.modifier;
                Function1 onClick = this.onClick;
                // NumberRow is reached through ScreenRouter's INSTANCE singleton, whereas Canvas
                // is a static call.
                ScreenRouter.INSTANCE.NumberRow(modifier, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
