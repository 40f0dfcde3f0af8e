/*
 * Replays a sensor pager composable through the (Composer, Integer) function shape and holds every
 * argument it needs. The constructor stores a navigation controller, a list, a one-argument
 * callback, a click action, two flag ints and a mode. invoke passes the first four, in that order,
 * to showSensorPager, then the current Composer and both flag ints.
 */
package app.airpurifier.ui;

import androidx.navigation.NavHostController;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui11.AirQualityComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScopedCallAdapter implements Function2 {
    public final int COROUTINE_SUSPENDED;
    public final NavHostController DEFAULT_ENABLED_STATE;
    public final Function0 DEFAULT_RESULT_TEMPLATE;
    public final Function1 INSTANCE;
    public final int defaults;
    public final int changed;
    public final ArrayList getRegistrationIndex;

    /**
     * Parameter order differs from field order: i becomes changed, i2 becomes defaults and i3
     * becomes the mode.
     */
    public ScopedCallAdapter(NavHostController navHostController, ArrayList arrayList, Function1 function1, Function0 clickAction, int i, int i2, int i3) {
        this.COROUTINE_SUSPENDED = i3;
        this.DEFAULT_ENABLED_STATE = navHostController;
        this.getRegistrationIndex = arrayList;
        this.INSTANCE = function1;
        this.DEFAULT_RESULT_TEMPLATE = clickAction;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are identical, so any mode renders the same pager. changed gets bit 0 set
        // before updateChangedFlags, so 0 goes in as 1, while defaults is forwarded as stored. The
        // Integer argument is only cast, so a non-Integer throws.
        switch (this.COROUTINE_SUSPENDED) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AirQualityComposables.showSensorPager(this.DEFAULT_ENABLED_STATE, this.getRegistrationIndex, this.INSTANCE, this.DEFAULT_RESULT_TEMPLATE, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AirQualityComposables.showSensorPager(this.DEFAULT_ENABLED_STATE, this.getRegistrationIndex, this.INSTANCE, this.DEFAULT_RESULT_TEMPLATE, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
