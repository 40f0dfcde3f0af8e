package app.care.debugmenu;

import app.events.Event;

/**
 * Shared single instance; compare by identity.
 */
public final class ResetMockState extends Event {
    public static final ResetMockState instance = new ResetMockState();

    /** Whether the websocket stays mocked after the reset: a reset turns mocking off. */
    public final boolean enabled = false;
}
