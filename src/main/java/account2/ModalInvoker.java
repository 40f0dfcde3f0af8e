package account2;

import DA.a_2;
import DA.k_2;
import DA.n_2;

import app.actions2.ActionViewModel;

import app.navigation12.PermissionScreens;

import app.ui11.CountryStepUtils;

import pA.C_2;

import y0.p_2;

/**
 * One class serves two screens; mode picks which composable is rendered, and any value other than
 * 0 selects the permission steps.
 */
public final class ModalInvoker implements n_2 {
    public final int mode;
    public final k_2 scope;
    public final a_2 action;
    public final ActionViewModel onResult;
    public final int flags;

    public ModalInvoker(k_2 scope, a_2 action, ActionViewModel onResult, int flags, int i) {
        this.mode = i;
        this.scope = scope;
        this.action = action;
        this.onResult = onResult;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                {
                    p_2 composer = (p_2) p0;
                    // Setting the low bit of flags before d0 is done the same way in every invoker
                    // here; keep it when forwarding flags.
                    int i = y0.d_2.d0(this.flags | 1);
                    CountryStepUtils.CountrySelectStep(this.scope, this.action, this.onResult, composer, i);
                    return C_2.a;
                }
            default:
                {
                    p_2 composer = (p_2) p0;
                    int i2 = y0.d_2.d0(this.flags | 1);
                    PermissionScreens.renderPermissionSteps(this.scope, this.action, this.onResult, composer, i2);
                    return C_2.a;
                }
        }
    }
}
