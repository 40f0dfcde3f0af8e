/*
 * Recomposition callback for two bottom-sheet composables. Called with a Composer and a boxed
 * Integer, it re-calls either CategorySelectorUi.ModalBottomSheetHost or
 * CategorySelectorUi.BottomSheetContainer. It passes along the two content lambdas, the enabled
 * flag, the two callbacks and the two ints it captured at construction. The kind field picks the
 * target, and every other field is forwarded unchanged.
 */
package app.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import app.ui11.CategorySelectorUi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BottomSheetLambda implements Function2 {

    public final int kind;
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final ComposableLambda primary;
    public final ComposableLambda secondary;
    public final Function0 onFirst;
    public final Function0 onSecond;

    /**
     * The arguments arrive as content, content, enabled, two callbacks, flags, index and then
     * kind; kind comes last but decides the branch in invoke.
     */
    public BottomSheetLambda(ComposableLambda composableLambda, ComposableLambda composableLambda2, boolean z, Function0 onFirst, Function0 onSecond, int i, int i2, int i3) {
        this.kind = i3;
        this.primary = composableLambda;
        this.secondary = composableLambda2;
        this.enabled = z;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Kind 0 calls ModalBottomSheetHost; every other value, not only 1, falls to
        // BottomSheetContainer with identical arguments.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposableLambda composableLambda = this.primary;
                ComposableLambda composableLambda2 = this.secondary;
                boolean z = this.enabled;
                Function0 onFirst = this.onFirst;
                Function0 onSecond = this.onSecond;
                // The stored flags get their lowest bit set before updateChangedFlags, and index
                // goes through untouched as the final int.
                CategorySelectorUi.ModalBottomSheetHost((kotlin.jvm.functions.Function4) composableLambda, (kotlin.jvm.functions.Function4) composableLambda2, z, onFirst, onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.index);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposableLambda composableLambda = this.primary;
                ComposableLambda composableLambda2 = this.secondary;
                boolean z = this.enabled;
                Function0 onFirst = this.onFirst;
                Function0 onSecond = this.onSecond;
                CategorySelectorUi.BottomSheetContainer((kotlin.jvm.functions.Function4) composableLambda, (kotlin.jvm.functions.Function4) composableLambda2, z, onFirst, onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.index);
                return Unit.INSTANCE;
            }
        }
    }
}
