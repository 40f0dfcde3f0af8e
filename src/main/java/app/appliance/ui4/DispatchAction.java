package app.appliance.ui4;

import app.care.actions.CareViewModel;

import app.ui11.SolroNixScreenKt;

import app.screens2.HelpScreens;

import y0.p_2;

import pA.C_2;

public final class DispatchAction implements DA.n_2 {
    public final int kind;
    public final CareViewModel controller;
    public final int flags;

    public DispatchAction(CareViewModel controller, int flags, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int $changed;
        // Kind 0 restarts the appliance-event observer and any other value restarts the no-manual
        // screen; both reuse the captured controller and flags.
        switch (this.kind) {
            case 0:
                p_2 composer2 = (p_2) composer;
                ((Integer) changed).intValue();
                // Setting bit 0 forces the callee to recompose rather than skip; the other
                // captured bits are passed on unchanged.
                $changed = y0.d_2.d0(flags | 1);
                SolroNixScreenKt.ObserveObtaZo(controller, composer2, $changed);
                return C_2.a;
            default:
                p_2 composer3 = (p_2) composer;
                ((Integer) changed).intValue();
                $changed = y0.d_2.d0(flags | 1);
                HelpScreens.showNoUserManual(controller, composer3, $changed);
                return C_2.a;
        }
    }
}
