package app.care.debugmenu;

import app.events.Event;

/**
 * Shared single instance; compare by identity.
 */
public final class ResetMockState extends Event {
    public static final ResetMockState instance = new ResetMockState();
}
