/*
 * Picks the ScreenHandler for an appliance: ApplianceModel instances get the injected handler, and
 * every other appliance gets a new PaymentModelHandler(1).
 */
package app.flow2;

import app.appliance.model.Appliance;
import app.appliance13.ApplianceModel;
import app.shortcuts.CycleShortcutProvider;
import appliance.programs.PaymentModelHandler;

public final class HandlerProvider {
    public final CycleShortcutProvider handler;

    public HandlerProvider(CycleShortcutProvider handler) {
        this.handler = handler;
    }

    public final ScreenHandler select(Appliance appliance) {
        // A null appliance fails instanceof and so also gets a new PaymentModelHandler.
        return appliance instanceof ApplianceModel ? this.handler : new PaymentModelHandler(1);
    }
}
