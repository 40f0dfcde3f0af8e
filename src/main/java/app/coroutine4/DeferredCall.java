package app.coroutine4;

import pA.C_2;

import app.main.MainViewModel;

import app.screens2.OvenProgramList;

import app.ui10.ApplianceScreens;
import app.ui10.ScreenComponents;
import app.ui10.ScreenHelpers;

import DA.n_2;

import S2.w_2;

import y0.p_2;

/**
 * Each instance is one deferred call to a screen function, selected by $r8$classId and replayed
 * with the same captured arguments when invoke runs.
 */
public final class DeferredCall implements n_2 {
    public final int $r8$classId;
    public final MainViewModel $tmp1;
    public final w_2 $tmp0;
    public final String $tmp2;
    public final String $tmp3;
    public final int $tmp4;

    /**
     * All three constructors fill the same fields, only the parameter order differs. Callers must
     * pass the id matching the target listed in invoke.
     */
    public DeferredCall(MainViewModel viewModel, w_2 navController, String first, String second, int changed, int classId) {
        this.$r8$classId = classId;
        this.$tmp1 = viewModel;
        this.$tmp0 = navController;
        this.$tmp2 = first;
        this.$tmp3 = second;
        this.$tmp4 = changed;
    }

    /**
     * This overload always builds id 0, which routes to OvenProgramList.Content.
     */
    public DeferredCall(MainViewModel viewModel, String first, String second, w_2 navController, int changed) {
        this.$r8$classId = 0;
        this.$tmp1 = viewModel;
        this.$tmp2 = first;
        this.$tmp3 = second;
        this.$tmp0 = navController;
        this.$tmp4 = changed;
    }

    public DeferredCall(String first, String second, MainViewModel viewModel, w_2 navController, int changed, int classId) {
        this.$r8$classId = classId;
        this.$tmp2 = first;
        this.$tmp3 = second;
        this.$tmp1 = viewModel;
        this.$tmp0 = navController;
        this.$tmp4 = changed;
    }

    @Override // DA.n_2
    public final Object invoke(Object obj, Object obj2) {
        // Ids 1 and 2 reach the same target, as do 3 and 4. Any id above 5, including negatives,
        // falls to the default branch, so an unknown id still calls showDetailScreen instead of
        // failing.
        switch (this.$r8$classId) {
            case 0:
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                // OR-ing 1 sets the lowest bit of the stored int before it goes to d0, so the
                // passed value is always odd. For example, 4 becomes 5 and 5 stays 5.
                OvenProgramList.Content(y0.d_2.d0(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer);
                return C_2.a;
            case 1:
                p_2 composer2 = (p_2) obj;
                ((Integer) obj2).intValue();
                ApplianceScreens.ProductDetailScreen(y0.d_2.d0(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer2);
                return C_2.a;
            case 2:
                p_2 composer3 = (p_2) obj;
                ((Integer) obj2).intValue();
                ApplianceScreens.ProductDetailScreen(y0.d_2.d0(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer3);
                return C_2.a;
            case 3:
                p_2 composer4 = (p_2) obj;
                ((Integer) obj2).intValue();
                ScreenHelpers.ContentScreen(y0.d_2.d0(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer4);
                return C_2.a;
            case 4:
                p_2 composer5 = (p_2) obj;
                ((Integer) obj2).intValue();
                ScreenHelpers.ContentScreen(y0.d_2.d0(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer5);
                return C_2.a;
            case 5:
                p_2 composer6 = (p_2) obj;
                ((Integer) obj2).intValue();
                ScreenComponents.showDetailScreen(y0.d_2.d0(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer6);
                return C_2.a;
            default:
                p_2 composer7 = (p_2) obj;
                ((Integer) obj2).intValue();
                ScreenComponents.showDetailScreen(y0.d_2.d0(this.$tmp4 | 1), this.$tmp1, this.$tmp0, this.$tmp2, this.$tmp3, composer7);
                return C_2.a;
        }
    }
}
