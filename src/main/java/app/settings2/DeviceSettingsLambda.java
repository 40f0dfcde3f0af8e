package app.settings2;

import DA.a_2;
import DA.k_2;
import DA.n_2;

import S2.w_2;

import app.actions2.ActionViewModel;

import app.reader.FavoriteEditViewModel;

import app.ui11.DeviceScreens;

import pA.C_2;

import y0.d_2;
import y0.p_2;

/**
 * Renders the favorite name screen. Both mode branches make the identical call, so mode has no
 * effect on the output.
 */
public final class DeviceSettingsLambda implements n_2 {
    public final int mode;
    public final ActionViewModel presenter;
    public final w_2 settings;
    public final String deviceName;
    public final a_2 onEvent;
    public final k_2 onChange;
    public final FavoriteEditViewModel device;
    public final int flags;

    public DeviceSettingsLambda(ActionViewModel presenter, w_2 settings, String deviceName, a_2 onEvent, k_2 onChange, FavoriteEditViewModel device, int flags, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.settings = settings;
        this.deviceName = deviceName;
        this.onEvent = onEvent;
        this.onChange = onChange;
        this.device = device;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (this.mode) {
            case 0:
                p_2 composer = (p_2) a1;
                ((Integer) a2).intValue();
                // Bit 0 is set on the captured flags before d0; the second runtime argument is
                // unboxed and ignored.
                int changed = d_2.d0(this.flags | 1);
                DeviceScreens.FavoriteNameScreen(this.presenter, this.settings, this.deviceName, this.onEvent, this.onChange, this.device, composer, changed);
                return C_2.a;
            default:
                p_2 composer2 = (p_2) a1;
                ((Integer) a2).intValue();
                int changed2 = d_2.d0(this.flags | 1);
                DeviceScreens.FavoriteNameScreen(this.presenter, this.settings, this.deviceName, this.onEvent, this.onChange, this.device, composer2, changed2);
                return C_2.a;
        }
    }
}
