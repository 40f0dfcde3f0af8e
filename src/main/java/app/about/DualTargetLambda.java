package app.about;

import DA.a_2;
import DA.n_2;

import app.home2.HomeKt;
import app.navigation12.AppScreensKt;

import y0.p_2;

/**
 * State 0 shows the home feed and any other value shows HomeScreen, both with the same controller
 * and callbacks.
 */
public final class DualTargetLambda implements n_2 {
    public final S2.w_2 controller;
    public final a_2 onClick;
    public final a_2 onDismiss;

    public DualTargetLambda(S2.w_2 controller, a_2 onClick, a_2 onDismiss, int flags, int state) {
        this.state = state;
        this.controller = controller;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    public final int state;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        switch (this.state) {
            case 0:
                // The low bit forces the re-run to update; the rest of flags is passed through.
                int d0 = y0.d_2.d0(this.flags | 1);
                AppScreensKt.showHomeFeed(this.controller, this.onClick, this.onDismiss, composer, d0);
                return pA.C_2.a;
            default:
                int changed = y0.d_2.d0(this.flags | 1);
                HomeKt.HomeScreen(this.controller, this.onClick, this.onDismiss, composer, changed);
                return pA.C_2.a;
        }
    }
}
