package app.dispatch4;

import app.actions2.ActionViewModel;
import app.setup.ScanScreen;
import app.ui11.BarcodeScreenKt;

/**
 * Replays CameraPermissionGate with the arguments it was first called with, for use when that
 * scope recomposes.
 */
public final class ModifierContent implements DA.n_2 {
    public final int arg;
    public final int changed;
    public final int extra;
    public final boolean flag;
    public final L0.r_2 modifier;
    public final ActionViewModel owner;
    public final ScanScreen state;

    public ModifierContent(ActionViewModel actionViewModel, ScanScreen scanScreen, boolean z, L0.r_2 modifier, int i, int i2, int i3) {
        this.owner = actionViewModel;
        this.state = scanScreen;
        this.flag = z;
        this.modifier = modifier;
        this.arg = i;
        this.changed = i2;
        this.extra = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.p_2 composer = (y0.p_2) obj;
        ((Integer) obj2).getClass();
        // ORing 1 into the changed flags forces the recomposition, as in the other restart
        // lambdas. arg and extra are passed through unchanged.
        int i = y0.d_2.d0(this.changed | 1);
        int i2 = this.arg;
        int i3 = this.extra;
        BarcodeScreenKt.CameraPermissionGate(this.owner, this.state, this.flag, this.modifier, i2, composer, i, i3);
        return pA.C_2.a;
    }
}
