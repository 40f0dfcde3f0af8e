/*
 * Zero-argument callback bound to a FavoriteEditViewModel that runs one view model action chosen
 * by the mode. Several modes share the same action, so the mode number alone does not identify a
 * distinct behaviour.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

import app.reader.FavoriteEditViewModel;
import app.reader.MessageShower;
import app.reader.SaveSuggestionLambda;
import app.reader.StateUpdateLambda;

import checkout.StatefulViewModel;

import kotlin.Unit;

public final class DeviceRefreshLambda implements Function0 {
    // Selects the view model action performed.
    public final int mode;
    public final FavoriteEditViewModel device;

    public DeviceRefreshLambda(FavoriteEditViewModel device, int mode) {
        this.mode = mode;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 2, 7 and 9 call confirmDelete; modes 1, 3 and 8, and any value outside 0 to 9,
        // call onExit.
        switch (this.mode) {
            case 0:
                this.device.confirmDelete();
                return Unit.INSTANCE;
            case 1:
                this.device.onExit();
                return Unit.INSTANCE;
            case 2:
                this.device.confirmDelete();
                return Unit.INSTANCE;
            case 3:
                this.device.onExit();
                return Unit.INSTANCE;
            case 4:
                // Hands a SaveSuggestionLambda built with null and false to
                // launchInViewModelContext instead of calling the view model directly.
                StatefulViewModel.launchInViewModelContext(this.device, new SaveSuggestionLambda(this.device, null, false));
                return Unit.INSTANCE;
            case 5:
                this.device.updateState(new StateUpdateLambda(this.device, 8));
                return Unit.INSTANCE;
            case 6:
                // Mode 6 uses launchOnMain with a MessageShower, a different launcher from the one
                // mode 4 uses.
                StatefulViewModel.launchOnMain(this.device, new MessageShower(this.device, null));
                return Unit.INSTANCE;
            case 7:
                this.device.confirmDelete();
                return Unit.INSTANCE;
            case 8:
                this.device.onExit();
                return Unit.INSTANCE;
            case 9:
                this.device.confirmDelete();
                return Unit.INSTANCE;
            default:
                this.device.onExit();
                return Unit.INSTANCE;
        }
    }
}
