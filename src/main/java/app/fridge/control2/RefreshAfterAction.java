/*
 * No-argument callback that dismisses the current snackbar and then asks the fridge controller to
 * save the temperature; both kinds do the same.
 */
package app.fridge.control2;

import kotlin.jvm.functions.Function0;

import app.snackbar.SnackbarController;

import kotlin.Unit;

public final class RefreshAfterAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FridgeController controller;
    public final /* synthetic */ SnackbarController refreshCallback;

    public /* synthetic */ RefreshAfterAction(SnackbarController snackbarController, FridgeController fridgeController, int i) {
        this.kind = i;
        this.refreshCallback = snackbarController;
        this.controller = fridgeController;
    }

    @Override // DA.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The dismissal request is made before the save is triggered.
                this.refreshCallback.dismissSnackbar();
                this.controller.saveTemperature();
                return Unit.INSTANCE;
            default:
                this.refreshCallback.dismissSnackbar();
                this.controller.saveTemperature();
                return Unit.INSTANCE;
        }
    }
}
