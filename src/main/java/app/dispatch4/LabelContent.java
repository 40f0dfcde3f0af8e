package app.dispatch4;

import app.ui.provisioning.ProvisioningScreen;
import app.ui11.UiHelpersKt;

/**
 * The two constructors store their integer arguments in swapped roles. kind 0 keeps the label
 * value in intValue and the flags in changed; kind 1 keeps the flags in intValue and its extra
 * value in changed.
 */
public final class LabelContent implements DA.n_2 {
    public final int changed;
    public final int intValue;
    public final int kind;
    public final L0.r_2 modifier;
    public final String text;

    public LabelContent(int i, String str, L0.r_2 modifier, int i2) {
        this.kind = 0;
        this.intValue = i;
        this.text = str;
        this.modifier = modifier;
        this.changed = i2;
    }

    public LabelContent(String str, L0.r_2 modifier, int i, int i2) {
        this.kind = 1;
        this.text = str;
        this.modifier = modifier;
        this.intValue = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        y0.p_2 composer = (y0.p_2) obj;
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0:
                changed.intValue();
                int changedFlags = y0.d_2.d0(this.changed | 1);
                UiHelpersKt.showLabel(this.intValue, changedFlags, this.modifier, this.text, composer);
                return pA.C_2.a;
            default:
                changed.getClass();
                // Here intValue holds the changed flags, so they are forced with | 1. changed is
                // forwarded as is, matching the constructor for kind 1.
                int changedFlags2 = y0.d_2.d0(this.intValue | 1);
                ProvisioningScreen.ProvisioningBody(changedFlags2, this.changed, this.modifier, this.text, composer);
                return pA.C_2.a;
        }
    }
}
