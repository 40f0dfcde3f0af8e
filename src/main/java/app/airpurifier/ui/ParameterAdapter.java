/*
 * Adapts a Compose call to the (Composer, Integer) function shape and replays one of two
 * composables with captured arguments. The constructor used fixes the mode. Passing
 * FavoriteCardHeadlineData sets mode 1 and renders a headline. Passing a Function0 click action
 * sets mode 0 and renders a sticky turn button. One Object field holds either the headline data or
 * the click action, and each constructor sets it together with the matching mode, so the cast in
 * invoke fits.
 */
package app.airpurifier.ui;

import app.di.lambdas.FavoriteCardHeadlineData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui11.RobotScreens;
import app.ui11.StickyButtonUtils;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ParameterAdapter implements Function2 {
    public final int COROUTINE_SUSPENDED;
    public final Object DEFAULT_ENABLED_STATE;
    public final boolean selected;
    public final boolean enabled;
    public final boolean expanded;
    public final int value;

    public ParameterAdapter(FavoriteCardHeadlineData favoriteCardHeadlineData, boolean z, boolean z2, boolean z3, int i) {
        this.COROUTINE_SUSPENDED = 1;
        this.DEFAULT_ENABLED_STATE = favoriteCardHeadlineData;
        this.enabled = z;
        this.selected = z2;
        this.expanded = z3;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only type-checked: a non-Integer throws ClassCastException and
        // null throws NullPointerException. Bit 0 is set on the stored flags before
        // updateChangedFlags, so a stored value of 6 goes in as 7.
        switch (this.COROUTINE_SUSPENDED) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Function0 clickAction = (Function0) this.DEFAULT_ENABLED_STATE;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                StickyButtonUtils.StickyTurnButton(this.enabled, this.selected, this.expanded, clickAction, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                RobotScreens.showHeadline((FavoriteCardHeadlineData) this.DEFAULT_ENABLED_STATE, this.enabled, this.selected, this.expanded, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ParameterAdapter(boolean z, boolean z2, boolean z3, Function0 clickAction, int i) {
        this.COROUTINE_SUSPENDED = 0;
        this.enabled = z;
        this.selected = z2;
        this.expanded = z3;
        this.DEFAULT_ENABLED_STATE = clickAction;
        this.value = i;
    }
}
