/*
 * Abstract source of an ApplianceModel. Each subclass decides how getStore produces it.
 */
package app.appliance.command;

import app.appliance13.ApplianceModel;

public abstract class StoreProvider {
    public abstract ApplianceModel getStore();
}
