/*
 * Holds the arguments of one of three composable calls so the call can be replayed later as a
 * (Composer, Integer) function. Each constructor stores a fixed caseIndex, and the three Object
 * fields hold differently typed values per case, so invoke must cast them back to the types that
 * constructor took. invoke forwards the stored values, the Composer and adjusted change flags to
 * WellbeingComposables.sliderRow, ActionCardComposables.actionCard or SplineInterpolator.render.
 */
package app.feed.ui;

import app.connectivity2.LabelResolver;

import app.ui10.ActionCardComposables;
import app.ui10.WellbeingComposables;
import app.ui11.SplineInterpolator;

import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableSwitchLambda implements Function2 {
    public final int caseIndex;
    public final float sizeValue;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changedFlags;

    /**
     * For case 0, firstArg is the Function1, secondArg the range and thirdArg the text.
     */
    public ComposableSwitchLambda(float sizeValue, Function1 onToggle, kotlin.ranges.ClosedFloatingPointRange modifier, String text, int changedFlags) {
        this.caseIndex = 0;
        this.sizeValue = sizeValue;
        this.firstArg = onToggle;
        this.secondArg = modifier;
        this.thirdArg = text;
        this.changedFlags = changedFlags;
    }

    /**
     * For case 1 the field order differs from case 0, and sizeValue comes after the three objects
     * in the parameter list.
     */
    public ComposableSwitchLambda(LabelResolver logTag, app.appliance21.C_2 cameraViewState, Function0 function, float sizeValue, int changedFlags) {
        this.caseIndex = 1;
        this.firstArg = logTag;
        this.secondArg = cameraViewState;
        this.thirdArg = function;
        this.sizeValue = sizeValue;
        this.changedFlags = changedFlags;
    }

    /**
     * Case 2, which invoke handles in its default branch.
     */
    public ComposableSwitchLambda(List originList, float sizeValue, Et.h_2 connectMap, Zt.c_2 modifier, int changedFlags) {
        this.caseIndex = 2;
        this.firstArg = originList;
        this.sizeValue = sizeValue;
        this.secondArg = connectMap;
        this.thirdArg = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The second argument is only cast to Integer; a non-Integer value fails with
        // ClassCastException before anything is drawn.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Sets the low bit of the saved flags, the bit Compose reads as a forced call, and
                // lets updateChangedFlags adjust the rest; saved flags 6 become 7 before the
                // update.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                kotlin.ranges.ClosedFloatingPointRange modifier = (kotlin.ranges.ClosedFloatingPointRange) this.secondArg;
                String text = (String) this.thirdArg;
                WellbeingComposables.sliderRow(this.sizeValue, (Function1) this.firstArg, modifier, text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ActionCardComposables.actionCard((LabelResolver) this.firstArg, (app.appliance21.C_2) this.secondArg, (Function0) this.thirdArg, this.sizeValue, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SplineInterpolator.render((List) this.firstArg, this.sizeValue, (Et.h_2) this.secondArg, (Zt.c_2) this.thirdArg, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
