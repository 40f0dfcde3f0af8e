package app.care.debugmenu;

import events.Event;

/**
 * Shared single instance; compare by identity.
 */
public final class ProvisioningStart extends Event {
    public static final ProvisioningStart instance = new ProvisioningStart();
}
