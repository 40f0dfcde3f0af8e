/*
 * Stores the arguments for DeviceScreens.FavoriteNameScreen so Compose can rerun it with a
 * composer and fresh changed flags. Both switch branches make the identical call, so the mode
 * value leaves the output unchanged whatever it is. The presenter, NavController, device name, two
 * callbacks and view model are passed through in constructor order.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import app.actions2.ActionViewModel;

import app.reader.FavoriteEditViewModel;

import app.ui11.DeviceScreens;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeviceSettingsLambda implements Function2 {
    public final int mode;
    public final ActionViewModel presenter;
    public final NavController settings;
    public final String deviceName;
    public final Function0 onEvent;
    public final Function1 onChange;
    public final FavoriteEditViewModel device;
    public final int flags;

    /**
     * Parameter order matches the callee's argument order, with flags and mode appended at the
     * end. The mode is stored but only steers the switch.
     */
    public DeviceSettingsLambda(ActionViewModel presenter, NavController settings, String deviceName, Function0 onEvent, Function1 onChange, FavoriteEditViewModel device, int flags, int mode) {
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
                Composer composer = (Composer) a1;
                ((Integer) a2).intValue();
                // Setting the lowest bit of the stored flags before updateChangedFlags makes the
                // callee treat the call as forced.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DeviceScreens.FavoriteNameScreen(this.presenter, this.settings, this.deviceName, this.onEvent, this.onChange, this.device, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DeviceScreens.FavoriteNameScreen(this.presenter, this.settings, this.deviceName, this.onEvent, this.onChange, this.device, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
