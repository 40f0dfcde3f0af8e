/*
 * Holds one composable screen call and its arguments so the call can be run later as a Function2
 * of a Composer and an Integer, with $r8$classId choosing the target. The three constructors fill
 * the same five fields from different parameter orders, and the second one fixes the id to 0.
 * invoke casts its two arguments, passes the view model, NavController and both strings on
 * unchanged, and returns Unit.INSTANCE.
 */
package app.coroutine4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.main.MainViewModel;

import app.screens2.OvenProgramList;

import app.ui10.ApplianceScreens;
import app.ui10.ScreenComponents;
import app.ui10.ScreenHelpers;


import androidx.navigation.NavController;


public final class DeferredCall implements Function2 {
    /**
     * Chooses the branch of invoke: ids 0 to 4 have their own cases, and 5 or any other value
     * reaches default, which calls the same target as case 5.
     */
    public final int $r8$classId;
    public final MainViewModel $tmp1;
    public final NavController $tmp0;
    public final String $tmp2;
    public final String $tmp3;
    /**
     * Changed-flags mask given at construction; invoke passes it on with bit 0 set, so a stored 4
     * reaches updateChangedFlags as 5.
     */
    public final int $tmp4;

    public DeferredCall(MainViewModel viewModel, NavController navController, String first, String second, int changed, int classId) {
        this.$r8$classId = classId;
        this.$tmp1 = viewModel;
        this.$tmp0 = navController;
        this.$tmp2 = first;
        this.$tmp3 = second;
        this.$tmp4 = changed;
    }

    /**
     * Fixes the id to 0, so invoke on this object always renders OvenProgramList.Content.
     */
    public DeferredCall(MainViewModel viewModel, String first, String second, NavController navController, int changed) {
        this.$r8$classId = 0;
        this.$tmp1 = viewModel;
        this.$tmp2 = first;
        this.$tmp3 = second;
        this.$tmp0 = navController;
        this.$tmp4 = changed;
    }

    public DeferredCall(String first, String second, MainViewModel viewModel, NavController navController, int changed, int classId) {
        this.$r8$classId = classId;
        this.$tmp2 = first;
        this.$tmp3 = second;
        this.$tmp1 = viewModel;
        this.$tmp0 = navController;
        this.$tmp4 = changed;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // The second argument is only cast to Integer and its value is dropped; a
                // non-Integer fails with ClassCastException and null with NullPointerException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Targets in this class take the changed mask as their first argument and the
                // Composer as their last.
                OvenProgramList.Content(RecomposeScopeImplKt.updateChangedFlags(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApplianceScreens.ProductDetailScreen(RecomposeScopeImplKt.updateChangedFlags(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer2);
                return Unit.INSTANCE;
            // Cases 1 and 2 run identical calls, as do cases 3 and 4.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApplianceScreens.ProductDetailScreen(RecomposeScopeImplKt.updateChangedFlags(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenHelpers.ContentScreen(RecomposeScopeImplKt.updateChangedFlags(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenHelpers.ContentScreen(RecomposeScopeImplKt.updateChangedFlags(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenComponents.showDetailScreen(RecomposeScopeImplKt.updateChangedFlags(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer6);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenComponents.showDetailScreen(RecomposeScopeImplKt.updateChangedFlags(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer7);
                return Unit.INSTANCE;
        }
    }
}
