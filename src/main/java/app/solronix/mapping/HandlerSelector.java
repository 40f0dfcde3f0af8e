/*
 * Picks the ShortcutItemMapper for an appliance. An ApplianceModel gets the
 * ApplianceShortcutProvider given at construction. Any other appliance, including null because
 * instanceof rejects null, gets a new BlankShortcutItemMapper(0) on each call.
 */
package app.solronix.mapping;

import app.appliance.model.Appliance;

import app.appliance13.ApplianceModel;

import app.shortcut2.ApplianceShortcutProvider;

public final class HandlerSelector {
    public final ApplianceShortcutProvider source;

    public HandlerSelector(ApplianceShortcutProvider source) {
        this.source = source;
    }

    public final ShortcutItemMapper selectHandler(Appliance appliance) {
        return appliance instanceof ApplianceModel ? this.source : new BlankShortcutItemMapper(0);
    }
}
