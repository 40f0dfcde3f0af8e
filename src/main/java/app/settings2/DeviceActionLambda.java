/*
 * Zero-argument callback that first pushes a state update into a FavoriteEditViewModel and then
 * calls a navigation method on the captured NavController. The mode picks the StateUpdateLambda
 * code and which navigation method runs.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import app.reader.FavoriteEditViewModel;
import app.reader.StateUpdateLambda;

import kotlin.Unit;

public final class DeviceActionLambda implements Function0 {
    // Selects the state update and the navigation call performed.
    public final int mode;
    public final FavoriteEditViewModel device;
    public final NavController settings;

    public DeviceActionLambda(FavoriteEditViewModel device, NavController settings, int mode) {
        this.mode = mode;
        this.device = device;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and any unlisted value pair code 4 with u(), mode 1 pairs 6 with u(), and mode 2
        // pairs 6 with t(). In every branch the state update comes before the navigation call.
        switch (this.mode) {
            case 0:
                this.device.updateState(new StateUpdateLambda(this.device, 4));
                this.settings.u();
                return Unit.INSTANCE;
            case 1:
                this.device.updateState(new StateUpdateLambda(this.device, 6));
                this.settings.u();
                return Unit.INSTANCE;
            case 2:
                this.device.updateState(new StateUpdateLambda(this.device, 6));
                this.settings.t();
                return Unit.INSTANCE;
            default:
                this.device.updateState(new StateUpdateLambda(this.device, 4));
                this.settings.u();
                return Unit.INSTANCE;
        }
    }
}
