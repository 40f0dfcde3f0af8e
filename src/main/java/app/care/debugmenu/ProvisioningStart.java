package app.care.debugmenu;

import app.events.Event;

/**
 * One shared event; MockEffectHandler answers it by disconnecting the websocket.
 */
public final class ProvisioningStart extends Event {
    public static final ProvisioningStart instance = new ProvisioningStart();
}
