/*
 * Replays a call to WellbeingComposables.SliderGroup with a stored modifier and four stored slider
 * values, each paired with its own Function1 callback. invoke takes the Composer from its first
 * argument and discards the Integer second argument. It then passes the stored flags, with the low
 * bit set, through updateChangedFlags.
 */
package app.feed.ui;

import app.ui10.WellbeingComposables;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class SliderComposable implements Function2 {
    public final Modifier modifier;
    public final float sizeA;
    public final Function1 onA;
    public final float sizeB;
    public final Function1 onB;
    public final float sizeC;
    public final Function1 onC;
    public final float sizeD;
    public final Function1 onD;
    public final int changedFlags;

    public SliderComposable(Modifier modifier, float sizeA, Function1 onA, float sizeB, Function1 onB, float sizeC, Function1 onC, float sizeD, Function1 onD, int changedFlags) {
        this.modifier = modifier;
        this.sizeA = sizeA;
        this.onA = onA;
        this.sizeB = sizeB;
        this.onB = onB;
        this.sizeC = sizeC;
        this.onC = onC;
        this.sizeD = sizeD;
        this.onD = onD;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // OR-ing in 1 sets the bit Compose reads as a forced call; saved flags 4 become 5 before
        // updateChangedFlags runs.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        WellbeingComposables.SliderGroup(this.modifier, this.sizeA, this.onA, this.sizeB, this.onB, this.sizeC, this.onC, this.sizeD, this.onD, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
