package app.settings2;

import DA.n_2;

import app.automation.ControlEvent;

import app.ui11.FanSpeedSettings;

import pA.C_2;

import y0.d_2;
import y0.p_2;

/**
 * Renders the control toggle. Every mode makes the same call, so mode does not change the output.
 */
public final class DeviceToggleLambda implements n_2 {
    public final int mode;
    public final ControlEvent device;
    public final boolean enabled;
    public final int flags;

    public DeviceToggleLambda(ControlEvent device, boolean enabled, int flags, int mode) {
        this.mode = mode;
        this.device = device;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (this.mode) {
            case 0:
                p_2 composer1 = (p_2) a1;
                ((Integer) a2).intValue();
                // Bit 0 is set on the captured flags before d0; the runtime Integer is unboxed but
                // unused.
                int changed1 = d_2.d0(this.flags | 1);
                FanSpeedSettings.ControlToggle(this.device, this.enabled, composer1, changed1);
                return C_2.a;
            case 1:
                p_2 composer2 = (p_2) a1;
                ((Integer) a2).intValue();
                int changed2 = d_2.d0(this.flags | 1);
                FanSpeedSettings.ControlToggle(this.device, this.enabled, composer2, changed2);
                return C_2.a;
            default:
                p_2 composer3 = (p_2) a1;
                ((Integer) a2).intValue();
                int changed3 = d_2.d0(this.flags | 1);
                FanSpeedSettings.ControlToggle(this.device, this.enabled, composer3, changed3);
                return C_2.a;
        }
    }
}
