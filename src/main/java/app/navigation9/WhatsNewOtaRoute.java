package app.navigation9;

import S2.J_2;

import app.wellbeing.reducer.CareStoreEffect;

import app.screens2.HomeScreenKt;

import whatsnew.WhatsNewOtaEffect;

import y0.W_2;

/**
 * Coroutine body that opens the what's-new OTA screen when the held state is a WhatsNewOtaEffect;
 * any other effect leaves navigation untouched.
 */
public final class WhatsNewOtaRoute extends vA.i_2 implements DA.n_2 {
    public final J_2 $navController;
    public final W_2 $state;

    public WhatsNewOtaRoute(J_2 navHostController, W_2 mutableState, tA.c_2 continuation) {
        super(2, continuation);
        this.$navController = navHostController;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WhatsNewOtaRoute whatsNewOtaRoute = (WhatsNewOtaRoute) n((XB.z_2) obj, (tA.c_2) obj2);
        pA.C_2 unit = pA.C_2.a;
        whatsNewOtaRoute.s(unit);
        return unit;
    }

    @Override
    public final tA.c_2 n(Object obj, tA.c_2 continuation) {
        W_2 state = this.$state;
        return new WhatsNewOtaRoute(this.$navController, state, continuation);
    }

    @Override
    public final Object s(Object obj) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in by the resumed continuation before any navigation runs.
        HomeScreenKt.throwIfFailed(obj);
        // The cast to CareStoreEffect throws if the state holds another type; a null value fails
        // instanceof and does nothing.
        if (((CareStoreEffect) this.$state.getValue()) instanceof WhatsNewOtaEffect) {
            S2.w_2.s(this.$navController, "whatsNewOTAViewRoute", null, 6);
        }
        return pA.C_2.a;
    }
}
